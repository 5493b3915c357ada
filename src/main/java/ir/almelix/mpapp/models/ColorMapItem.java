package ir.almelix.mpapp.models;

/**
 * A colour code and the data it stands for in a product variable.
 */
public class ColorMapItem {

    /**
     * Both values stay as sent. colorCode is not checked or parsed here.
     */
    private String colorCode;
    private String data;

    public String getColorCode() {
        return colorCode;
    }

    public String getData() {
        return data;
    }
}
