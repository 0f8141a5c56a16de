/*
 * Holds an operator flag and a list of allowed strings, and moves them to and from a class_2540
 * buffer.
 */
package khai.dev.notabcommands.network.s2c;

import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

public record SyncVisibilityPacket(boolean isOp, List<String> allowed) {
    public static final class_2960 ID = class_2960.method_60655("notabcommands", "sync_visibility");

    public void write(class_2540 buf) {
        buf.method_52964(isOp);
        buf.method_34062(allowed, (b, s) -> b.method_10814(s));
    }

    /**
     * Reads the fields in the order write emits them, boolean first and then the list, so both
     * methods must change together.
     */
    public static SyncVisibilityPacket read(class_2540 buf) {
        boolean isOp = buf.readBoolean();
        List<String> allowed = buf.method_34066(class_2540::method_19772);
        return new SyncVisibilityPacket(isOp, allowed);
    }
}
