/*
 * Pairs an Urdu string with an English string for a single list entry. The values come in through
 * the constructor and can be changed with the setters or the public fields.
 */
package Model;

public class UrduGintilist {

    public String urdugintitext;
    public String englishgintitext;

    public UrduGintilist(String urdugintitext,String englishgintitext)
    {
        this.urdugintitext=urdugintitext;
        this.englishgintitext=englishgintitext;
    }

    public String getUrdugintitext() {
        return urdugintitext;
    }

    public void setUrdugintitext(String urdugintitext) {
        this.urdugintitext = urdugintitext;
    }

    public String getEnglishgintitext() {
        return englishgintitext;
    }

    public void setEnglishgintitext(String englishgintitext) {
        this.englishgintitext = englishgintitext;
    }

}
