/*
 * Immutable record of a drama's watch progress: chapters watched, latest play time, and the latest
 * chapter's id, count and index. equals, hashCode and toString all cover the same six fields, so
 * two instances are equal only when every field matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DramaChapterCountBean {

    public final String drama_id;

    public final int watched_chapter_count;

    public final long latest_play_time;

    public final String latest_chapter_id;

    public final int latest_chapters;

    public final int latest_chapter_index;

    /**
     * The argument order differs from the field order, with the two ints and the long ahead of
     * drama_id; a null for either string throws at once.
     */
    public DramaChapterCountBean(int watched_chapter_count, long latest_play_time, String drama_id, int latest_chapters, int latest_chapter_index, String latest_chapter_id) {
        Intrinsics.checkNotNullParameter(drama_id, "drama_id");
        Intrinsics.checkNotNullParameter(latest_chapter_id, "latest_chapter_id");
        this.drama_id = drama_id;
        this.watched_chapter_count = watched_chapter_count;
        this.latest_play_time = latest_play_time;
        this.latest_chapter_id = latest_chapter_id;
        this.latest_chapters = latest_chapters;
        this.latest_chapter_index = latest_chapter_index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DramaChapterCountBean)) {
            return false;
        }
        DramaChapterCountBean dramaChapterCountBean = (DramaChapterCountBean) obj;
        // The strings are compared through Intrinsics.areEqual and the primitives with ==, and the
        // class is final, so the instanceof check cannot admit a subclass.
        return Intrinsics.areEqual(this.drama_id, dramaChapterCountBean.drama_id) && this.watched_chapter_count == dramaChapterCountBean.watched_chapter_count && this.latest_play_time == dramaChapterCountBean.latest_play_time && Intrinsics.areEqual(this.latest_chapter_id, dramaChapterCountBean.latest_chapter_id) && this.latest_chapters == dramaChapterCountBean.latest_chapters && this.latest_chapter_index == dramaChapterCountBean.latest_chapter_index;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in field order, consistent with equals.
        int result = (this.drama_id.hashCode() * 31 + this.watched_chapter_count) * 31;
        long playTime = this.latest_play_time;
        // The long is folded by XOR of its high and low halves: for 0x100000005, 1 ^ 5 gives 4.
        return ((((result + (int) (playTime ^ playTime >>> 32)) * 31 + this.latest_chapter_id.hashCode()) * 31 + this.latest_chapters) * 31) + this.latest_chapter_index;
    }

    @Override
    public final String toString() {
        // Produces data-class-style text such as DramaChapterCountBean(drama_id=a,
        // watched_chapter_count=2, ...).
        StringBuilder sb = new StringBuilder("DramaChapterCountBean(drama_id=");
        sb.append(this.drama_id);
        sb.append(", watched_chapter_count=");
        sb.append(this.watched_chapter_count);
        sb.append(", latest_play_time=");
        sb.append(this.latest_play_time);
        sb.append(", latest_chapter_id=");
        sb.append(this.latest_chapter_id);
        sb.append(", latest_chapters=");
        sb.append(this.latest_chapters);
        sb.append(", latest_chapter_index=");
        sb.append(this.latest_chapter_index);
        sb.append(')');
        return sb.toString();
    }
}
