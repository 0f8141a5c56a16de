// Stand-in for Fabric API's ServerPlayNetworking: prints each payload as the client decodes it.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.*;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        class_9139<class_2540, class_8710> codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.CODECS.get(payload.method_56479());

        class_2540 buf = new class_2540();
        codec.encoder().accept(payload, buf);
        System.out.println("[packet to " + player.method_5477().getString() + "] " + payload.method_56479().id() + " " + codec.decoder().apply(buf));
    }
}
