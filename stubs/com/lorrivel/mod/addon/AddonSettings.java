// Stand-in for the Cipher client's addon API: settings holding their defaults until set. Names, options
// and bounds are for a settings screen, which this lacks.
package com.lorrivel.mod.addon;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AddonSettings {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public AddonSettings choice(String id, String name, List<String> options, String def) { return put(id, def); }
    public AddonSettings text(String id, String name, String def) { return put(id, def); }
    public AddonSettings integer(String id, String name, int def, int min, int max, int step) { return put(id, def); }
    public AddonSettings bool(String id, String name, boolean def) { return put(id, def); }
    public AddonSettings number(String id, String name, double def, double min, double max, double step) {
        return put(id, def);
    }

    private AddonSettings put(String id, Object value) { values.put(id, value); return this; }

    /** Sets a value from the text the user typed, read as the type of the setting's default. */
    public void set(String id, String text) {
        Object old = values.get(id);
        if (old == null) throw new IllegalArgumentException("No setting " + id);
        values.put(id, old instanceof Integer ? Integer.valueOf(text) : old instanceof Double ? Double.valueOf(text)
                : old instanceof Boolean ? Boolean.valueOf(text) : text);
    }

    public String getString(String id) { return (String) values.get(id); }
    public int getInt(String id) { return (Integer) values.get(id); }
    public boolean getBool(String id) { return (Boolean) values.get(id); }
    public double getDouble(String id) { return (Double) values.get(id); }
}
