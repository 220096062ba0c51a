/*
 * Holds four strings describing one number: its Urdu text, count text, English text and Roman
 * English text. It exposes them as public fields and through getters and setters.
 */
package Model;

public class UrduGintidetails {

    public String urduText;
    public String countText;
    public String englishText;
    public String romanEnglish;

    public String getUrduText() {
        return urduText;
    }

    public void setUrduText(String urduText) {
        this.urduText = urduText;
    }

    public String getCountText() {
        return countText;
    }

    public void setCountText(String countText) {
        this.countText = countText;
    }

    public String getEnglishText() {
        return englishText;
    }

    public void setEnglishText(String englishText) {
        this.englishText = englishText;
    }

    public String getRomanEnglish() {
        return romanEnglish;
    }

    public void setRomanEnglish(String romanEnglish) {
        this.romanEnglish = romanEnglish;
    }



    /**
     * Arguments are assigned in order to urduText, countText, englishText and romanEnglish.
     * Swapping two of them produces no error, only wrong text.
     */
    public UrduGintidetails(String urduText,String countText,String englishText,String romanEnglish)
    {
        this.urduText=urduText;
        this.countText=countText;
        this.englishText=englishText;
        this.romanEnglish=romanEnglish;
    }


}
