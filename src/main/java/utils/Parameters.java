package utils;

/*
* this class will hold parameters for  initializing "static" variables
* */

public class Parameters {
    /**
     * Intent extra and JSON key names. The values must match the keys in the data exactly.
     */
    public static final String CATAGARY_NAME = "cat_name";
    public static final String CATAGARY_ID = "cat_id";
    public static final String FILE_NAME = "_file_name";

    // _INGREDIENTS
    public static final String INGREDIENTS = "_ingredients";
    // _METHOD
    public static final String METHOD = "_method";

    /**
     * DATA carries the recipe JSON object as a string, and TITTLE carries the display name.
     */
    public static final String TITTLE = "tittle";
    public static final String DATA = "data";
}
