// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.*;

public class class_3222 {
    final GameProfile profile;
    private final class_3324 manager;

    public class_3222(GameProfile profile, class_3324 manager) {
        this.profile = profile;
        this.manager = manager;
    }

    public boolean method_5687(int level) {
        // Every operator is level 4; Minecraft uses each operator's stored level.
        return level <= (manager.ops.contains(profile.getId()) ? 4 : 0);
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(profile.name());
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[to " + profile.name() + "] " + message.getString());
    }
}
