/*
 * Pairs a position id with an int favourite flag, set through the constructor or the setters.
 */
package Model;

public class Markedfavourite {
    public int positionid;
    public int isfavourite;

    public int getPositionid() {
        return positionid;
    }

    public void setPositionid(int positionid) {
        this.positionid = positionid;
    }

    public int getIsfavourite() {
        return isfavourite;
    }

    public void setIsfavourite(int isfavourite) {
        this.isfavourite = isfavourite;
    }

    public Markedfavourite(int positionid,int isfavourite)
    {
        this.positionid= positionid;
        this.isfavourite=isfavourite;

    }
}
