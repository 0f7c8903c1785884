/*
 * Pairs an AdRevenueData owner with a current key, which starts as null, and a callback and change
 * listener that both hold this holder.
 */
package unnamed;

public final class KeyHolder {
    public final AdRevenueData owner;
    public String currentKey;
    public final KeyCallback keyCallback;
    public final KeyChangeListener changeListener;

    public KeyHolder(AdRevenueData owner) {
        this.owner = owner;
        currentKey = null;
        keyCallback = new KeyCallback(this, 1);
        changeListener = new KeyChangeListener(this);
    }
}
