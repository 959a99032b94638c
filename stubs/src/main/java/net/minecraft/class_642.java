// Stand-in for Minecraft's ServerInfo (intermediary class_642): a server entry's name and address.
package net.minecraft;

public class class_642 {
    /** name */
    public String field_3752;
    /** address */
    public String field_3761;
    private final class_8678 serverType;

    public class_642(String name, String address, class_8678 serverType) {
        this.field_3752 = name;
        this.field_3761 = address;
        this.serverType = serverType;
    }

    /** ServerType */
    public enum class_8678 {
        /** LAN */
        field_45611,
        /** REALM */
        field_45612,
        /** OTHER */
        field_45613
    }
}
