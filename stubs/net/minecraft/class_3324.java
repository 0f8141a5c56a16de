// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import com.mojang.authlib.*;

import java.util.*;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    final Set<UUID> ops = new HashSet<>();

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 method_14602(UUID id) {
        for (class_3222 player : players) {
            if (player.profile.getId().equals(id)) return player;
        }
        return null;
    }

    public void method_14582(GameProfile profile) {
        // Only stores the id; Minecraft also resends the command tree.
        ops.add(profile.getId());
    }

    public void method_14604(GameProfile profile) {
        ops.remove(profile.getId());
    }
}
