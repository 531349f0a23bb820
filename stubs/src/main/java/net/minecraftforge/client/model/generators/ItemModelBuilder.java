// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

/** An item model, with overrides that swap in another model when item predicates reach given values. */
public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
    private final List<OverrideBuilder> overrides = new ArrayList<>();

    public ItemModelBuilder(ResourceLocation location, ExistingFileHelper existingFileHelper) { super(location, existingFileHelper); }

    public OverrideBuilder override() {
        OverrideBuilder override = new OverrideBuilder();
        overrides.add(override);
        return override;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = super.toJson();
        if (overrides.isEmpty()) return json;
        JsonArray list = new JsonArray();
        for (OverrideBuilder override : overrides) {
            JsonObject o = new JsonObject();
            o.add("predicate", override.predicates);
            if (override.model != null) o.addProperty("model", override.model.getLocation().toString());
            list.add(o);
        }
        json.add("overrides", list);
        return json;
    }

    public class OverrideBuilder {
        private ModelFile model;
        private final JsonObject predicates = new JsonObject();

        public OverrideBuilder model(ModelFile model) {
            this.model = model;
            return this;
        }

        public OverrideBuilder predicate(ResourceLocation key, float value) {
            predicates.addProperty(key.toString(), value);
            return this;
        }

        public ItemModelBuilder end() { return ItemModelBuilder.this; }
    }
}
