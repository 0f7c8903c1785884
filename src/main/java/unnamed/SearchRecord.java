/*
 * Holds a title with an integer count and a double score, all mutable.
 */
package unnamed;

public final class SearchRecord {
    public int count;
    public String title;
    public double score;
}
