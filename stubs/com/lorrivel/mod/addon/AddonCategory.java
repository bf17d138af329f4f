// Stand-in for the Cipher client's addon API: a named group of modules.
package com.lorrivel.mod.addon;

import java.util.ArrayList;
import java.util.List;

public record AddonCategory(String id, String name, List<AddonModule> modules) {
    AddonCategory(String id, String name) { this(id, name, new ArrayList<>()); }

    public void addModule(AddonModule module) { modules.add(module); }
}
