/*
 * Pairs a name with a boolean and prints them as "{name}value"; for example, name "dark" and true
 * give "{dark}true".
 */
package unnamed;

public final class NamedFlag {
    public final String name;
    public final boolean value;

    public NamedFlag(String name, boolean value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final String toString() {
        String str = this.name;
        boolean flag = this.value;
        int length = String.valueOf(str).length();
        // The 7 extra characters are the 2 braces plus room for "false", the longer of the two
        // boolean strings.
        StringBuilder sb = new StringBuilder(length + 7);
        sb.append("{");
        sb.append(str);
        sb.append("}");
        sb.append(flag);
        return sb.toString();
    }
}
