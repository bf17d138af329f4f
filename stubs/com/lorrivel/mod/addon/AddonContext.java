// Stand-in for the Cipher client's addon API: loads the "cipher" entrypoints of fabric.mod.json files,
// holds their categories and ticks each enabled module.
package com.lorrivel.mod.addon;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddonContext {
    private final List<AddonCategory> categories = new ArrayList<>();

    public static AddonContext load() {
        AddonContext context = new AddonContext();
        try {
            for (URL url : Collections.list(AddonContext.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement name : JsonParser.parseReader(in).getAsJsonObject()
                            .getAsJsonObject("entrypoints").getAsJsonArray("cipher")) {
                        ((CipherAddon) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance())
                                .build(context);
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the addons", e);
        }
        return context;
    }

    public AddonCategory category(String id, String name) {
        AddonCategory category = new AddonCategory(id, name);
        categories.add(category);
        return category;
    }

    public List<AddonCategory> categories() { return categories; }

    public AddonModule module(String id) {
        for (AddonCategory category : categories)
            for (AddonModule module : category.modules()) if (module.id().equals(id)) return module;
        throw new IllegalArgumentException("No module " + id);
    }

    public void tick() {
        for (AddonCategory category : categories)
            for (AddonModule module : category.modules()) if (module.isEnabled()) module.tick();
    }
}
