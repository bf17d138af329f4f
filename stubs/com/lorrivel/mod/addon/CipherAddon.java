// Stand-in for the Cipher client's addon API: what an addon implements.
package com.lorrivel.mod.addon;

public interface CipherAddon {
    String id();
    String name();
    String description();
    String version();
    void build(AddonContext context);
}
