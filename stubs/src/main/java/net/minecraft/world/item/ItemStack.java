// Stand-in for Minecraft's ItemStack: an item and its count; the stand-in has no tags.
package net.minecraft.world.item;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** The item, or null when the stack is empty. */
    public Item getItem() { return m_41619_() ? null : item; }

    /** getCount */
    public int m_41613_() { return count; }

    /** getMaxStackSize: every stand-in item stacks to 64. */
    public int m_41741_() { return 64; }

    public void grow(int n) { count += n; }

    public void shrink(int n) { count -= n; }

    /** Takes up to n items off this stack into a new one. */
    public ItemStack split(int n) {
        int taken = Math.min(n, count);
        shrink(taken);
        return new ItemStack(item, taken);
    }

    /**
     * This gives a String where the game gives a Component.
     */
    public String getHoverName() { return m_41619_() ? "Air" : item.name(); }

    /** isEmpty */
    public boolean m_41619_() { return item == null || count <= 0; }

    /** copy */
    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

    /** isSameItem */
    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
}
