// Stand-in for the Cipher client's addon API: a module that the user turns on and off.
package com.lorrivel.mod.addon;

import java.util.function.Consumer;

public final class AddonModule {
    private final String id, name;
    private final AddonSettings settings = new AddonSettings();
    private final Consumer<AddonModule> onEnable, onDisable, onClientTick;
    private boolean enabled;

    private AddonModule(Builder b) {
        id = b.id; name = b.name;
        if (b.settings != null) b.settings.accept(settings);
        onEnable = b.onEnable; onDisable = b.onDisable; onClientTick = b.onClientTick;
    }

    public static Builder builder(String id, String name) { return new Builder(id, name); }

    public String id() { return id; }
    public String name() { return name; }
    public AddonSettings settings() { return settings; }
    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        Consumer<AddonModule> hook = enabled ? onEnable : onDisable;
        if (hook != null) hook.accept(this);
    }

    void tick() { if (onClientTick != null) onClientTick.accept(this); }

    public static final class Builder {
        private final String id, name;
        private Consumer<AddonSettings> settings;
        private Consumer<AddonModule> onEnable, onDisable, onClientTick;

        private Builder(String id, String name) { this.id = id; this.name = name; }

        /** The description is for the host's module list, which this lacks. */
        public Builder description(String d) { return this; }
        public Builder settings(Consumer<AddonSettings> s) { settings = s; return this; }
        public Builder onEnable(Consumer<AddonModule> c) { onEnable = c; return this; }
        public Builder onDisable(Consumer<AddonModule> c) { onDisable = c; return this; }
        public Builder onClientTick(Consumer<AddonModule> c) { onClientTick = c; return this; }
        public AddonModule build() { return new AddonModule(this); }
    }
}
