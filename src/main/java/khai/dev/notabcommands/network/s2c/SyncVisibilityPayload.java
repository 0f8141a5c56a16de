/*
 * Carries one player's operator flag and the list of visible command names from server to client.
 * The codec writes the flag first and then the list, and reads them back in the same order.
 */
package khai.dev.notabcommands.network.s2c;

import java.util.List;

import khai.dev.notabcommands.NoTabCommandsCommon;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SyncVisibilityPayload(boolean isOp, List<String> allowed) implements class_8710 {
    /**
     * The identifier is namespaced by MOD_ID. The payload must be registered under this ID in
     * PayloadTypeRegistry before ServerPlayNetworking can send it.
     */
    public static final class_8710.class_9154<SyncVisibilityPayload> ID =
        new class_8710.class_9154<>(class_2960.method_60655(NoTabCommandsCommon.MOD_ID, "sync_visibility"));

    public static final class_9139<class_2540, SyncVisibilityPayload> CODEC =
        class_9139.method_56438(SyncVisibilityPayload::write, SyncVisibilityPayload::read);

    private static void write(SyncVisibilityPayload payload, class_2540 buf) {
        buf.method_52964(payload.isOp());
        buf.method_34062(payload.allowed(), class_2540::method_10814);
    }

    /**
     * Read order must mirror write, boolean first and then the string collection. Swapping either
     * step would misread the bytes.
     */
    private static SyncVisibilityPayload read(class_2540 buf) {
        boolean isOp = buf.readBoolean();
        List<String> allowed = buf.method_34066(class_2540::method_19772);

        return new SyncVisibilityPayload(isOp, allowed);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
