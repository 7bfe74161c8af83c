package utils;

/**
 * Message code for a tap in the title list. It must differ from other codes sent to the same
 * handler.
 */
public class ResponceCode {
    // ITEM CLICK FROM TITLE LIST
    public static final int LIST_TITTLE_ITEM_CLICK = 1001;
}
