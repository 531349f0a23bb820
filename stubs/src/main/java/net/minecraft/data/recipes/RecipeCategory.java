// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.data.recipes;

/** Where a recipe shows in the recipe book (folder of its unlock advancement, and the crafting book tab). */
public enum RecipeCategory {
    MISC("misc", "misc"), COMBAT("combat", "equipment"), TOOLS("tools", "equipment");

    final String folder;
    final String book;

    RecipeCategory(String folder, String book) {
        this.folder = folder;
        this.book = book;
    }
}
