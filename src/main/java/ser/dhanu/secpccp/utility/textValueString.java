package ser.dhanu.secpccp.utility;

/**
 * A spinner item: shown by its text, chosen for its value.
 */
public class textValueString {

    private final String value;
    private final String text;

    public textValueString(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return text;
    }
}
