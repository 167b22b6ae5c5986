/*
 * Maps remote button numbers to the key names sent to the TV. Numbers 0 to 16 index a fixed name
 * table, and 17 upward produce digit names.
 */
package keys;

/** The remote's keys and the names the TV's remote-control channel knows them by. */
public final class RemoteKeyCodes {
    /**
     * Each constant is the index of its name in CODES, so BACK = 3 picks KEY_RETURN; the order of
     * the constants and of CODES must stay matched.
     */
    public static final int POWER = 0, SOURCE = 1, HOME = 2, BACK = 3, CHANNEL_LIST = 4, INFO = 5, VOLUME_UP = 6,
            VOLUME_DOWN = 7, MUTE = 8, SEARCH = 9, CHANNEL_UP = 10, CHANNEL_DOWN = 11, OK = 12, UP = 13, DOWN = 14,
            LEFT = 15, RIGHT = 16, DIGIT_0 = 17;
    private static final String[] CODES = {"KEY_POWER", "KEY_SOURCE", "KEY_HOME", "KEY_RETURN", "KEY_CH_LIST",
            "KEY_INFO", "KEY_VOLUP", "KEY_VOLDOWN", "KEY_MUTE", "KEY_SEARCH", "KEY_CHUP", "KEY_CHDOWN", "KEY_ENTER",
            "KEY_UP", "KEY_DOWN", "KEY_LEFT", "KEY_RIGHT"};

    private RemoteKeyCodes() {
    }

    /** The digits follow DIGIT_0: DIGIT_0 + 7 is KEY_7. */
    public static String toCode(int key) {
        // toCode(17) gives KEY_0 and toCode(26) gives KEY_9; a negative key is outside CODES and
        // throws.
        return key >= DIGIT_0 ? "KEY_" + (key - DIGIT_0) : CODES[key];
    }
}
