/*
 * Turns an Android Parcel back into one of twenty-seven model classes, or allocates a typed array
 * of that class. The final type field picks the class once, at construction. createFromParcel then
 * reads that class's fields in one fixed order, and newArray builds an array of the same class.
 * Nested lists are decoded through other classes' CREATOR objects, either one element at a time or
 * through ParcelListReader.readInto. Every read advances the parcel's position, so the reads must
 * match the writer's order exactly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import coil.memory.MemoryCache;

import com.zenvovia.happy.look.login.UserResBean;
import com.zenvovia.happy.look.net.entity.AttrRes;
import com.zenvovia.happy.look.net.entity.DramaCollectInfoItem;
import com.zenvovia.happy.look.net.entity.DramaHisInfoItem;
import com.zenvovia.happy.look.net.entity.DramaInfoItem;
import com.zenvovia.happy.look.net.entity.DramaLabel;
import com.zenvovia.happy.look.net.entity.HotInfo;
import com.zenvovia.happy.look.net.entity.Label;
import com.zenvovia.happy.look.net.entity.PlacementInfo;
import com.zenvovia.happy.look.net.entity.PlacementItem;
import com.zenvovia.happy.look.net.entity.SubListItem;
import com.zenvovia.happy.look.net.entity.SubTag;
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB;
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo;
import com.zenvovia.happy.look.model.DramaDetailInfo;
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse;
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponseWrap;
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem;
import com.zenvovia.happy.look.utils.dramapreview.DramaPreview;
import com.zenvovia.happy.look.utils.dramapreview.DramaPreviewPlaceResponse;
import com.zenvovia.happy.look.utils.dramapreview.DramaPreviewResponse;
import com.zenvovia.happy.look.utils.recommend.PopularRecommend;
import com.zenvovia.happy.look.utils.recommend.PopularRecommendResponse;
import com.shorts.wave.drama.ui.search.bean.SearchBean;
import com.shorts.wave.drama.ui.search.bean.SearchHotPlayBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/** Parcelable creator shared by several types; {@code type} selects which one is read. */
public final class TypedParcelCreator implements Parcelable.Creator {
   /**
    * Chosen once and final, so a given instance always decodes and allocates the same class. The
    * values 0 through 25 each have their own case. Every other value, negatives included, falls to
    * the default branch.
    */
   public final int type;

   /**
    * The value is not range-checked. An out-of-range type is not rejected; it silently selects the
    * UserResBean branch in both methods.
    */
   public TypedParcelCreator(int type) {
      this.type = type;
   }

   /**
    * A Parcel carries no field names or tags, so values are read purely by position. Reading one
    * field too many, too few or in the wrong order shifts every later read, which yields wrong
    * values or an exception. Each call returns a new object and leaves the parcel positioned just
    * past the fields it consumed.
    */
   @Override
   public final Object createFromParcel(Parcel src) {
      switch (this.type) {
         case 0: {
            // checkNotNullParameter throws before anything is read if src is null. Every case
            // except 14 starts with this same guard.
            Intrinsics.checkNotNullParameter(src, "parcel");
            // readString returns null when a null string was written, and that null is passed to
            // the constructor unchanged.
            String str1 = src.readString();
            return new AttrRes(str1);
         }
         case 1: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            String str2 = src.readString();
            String str3 = src.readString();
            String str4 = src.readString();
            String str5 = src.readString();
            int num1 = src.readInt();
            int num2 = src.readInt();
            String str6 = src.readString();
            String str7 = src.readString();
            String str8 = src.readString();
            long long1 = src.readLong();
            long long2 = src.readLong();
            // The constructor arguments follow the read order exactly: five strings, two ints,
            // three strings, then two longs.
            return new DetailItemForPlay(
               str1, str2, str3, str4, str5, num1, num2, str6, str7, str8, long1, long2
            );
         }
         case 2: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            String str2 = src.readString();
            String str3 = src.readString();
            String str4 = src.readString();
            int num1 = src.readInt();
            String str5 = src.readString();
            String str6 = src.readString();
            int num2 = src.readInt();
            String str7 = src.readString();
            String str8 = src.readString();
            int num3 = src.readInt();
            int num4 = src.readInt();
            // A counted list is an int length followed by that many elements. A zero count gives
            // an empty list, never null. A negative count makes the ArrayList constructor throw
            // IllegalArgumentException before any element is read.
            int subListCount = src.readInt();
            ArrayList<SubListItem> subListItems = new ArrayList<>(subListCount);
            // Each turn sets i to the value returned by ParcelListReader.readInto, which decodes
            // elements through SubListItem.CREATOR. Because the test is != rather than <, the loop
            // ends only when that returned value equals subListCount exactly.
            for (int i = 0; i != subListCount; i = ParcelListReader.readInto(SubListItem.CREATOR, src, subListItems, i, 1)) {}
            int num5 = src.readInt();
            int num6 = src.readInt();
            String str9 = src.readString();
            int num7 = src.readInt();
            // The SubTag list is read after four more ints and a string, as the field order
            // requires. Swapping the two list reads would treat an element's data as a count.
            int subTagCount = src.readInt();
            ArrayList<SubTag> subTags = new ArrayList<>(subTagCount);
            for (int i = 0; i != subTagCount; i = ParcelListReader.readInto(SubTag.CREATOR, src, subTags, i, 1)) {}
            int num8 = src.readInt();
            String str10 = src.readString();
            int num9 = src.readInt();
            int num10 = src.readInt();
            // The twenty-two arguments follow the read order, with the two lists in the same
            // positions where they were read.
            return new DramaChapterInfo(
               str1,
               str2,
               str3,
               str4,
               num1,
               str5,
               str6,
               num2,
               str7,
               str8,
               num3,
               num4,
               subListItems,
               num5,
               num6,
               str9,
               num7,
               subTags,
               num8,
               str10,
               num9,
               num10
            );
         }
         case 3: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            String str2 = src.readString();
            String str3 = src.readString();
            int num1 = src.readInt();
            String str4 = src.readString();
            int num2 = src.readInt();
            String str5 = src.readString();
            String str6 = src.readString();
            int num3 = src.readInt();
            int num4 = src.readInt();
            String str7 = src.readString();
            // Here the SubListItem count comes after eleven scalar fields and before one final
            // string. This layout is specific to DramaCollectInfoItem.
            int subListCount = src.readInt();
            ArrayList<SubListItem> subListItems = new ArrayList<>(subListCount);
            for (int i = 0; i != subListCount; i = ParcelListReader.readInto(SubListItem.CREATOR, src, subListItems, i, 1)) {}
            String str8 = src.readString();
            return new DramaCollectInfoItem(
               str1,
               str2,
               str3,
               num1,
               str4,
               num2,
               str5,
               str6,
               num3,
               num4,
               str7,
               subListItems,
               str8
            );
         }
         case 4: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            String str2 = src.readString();
            int num1 = src.readInt();
            String str3 = src.readString();
            int num2 = src.readInt();
            int num3 = src.readInt();
            String str4 = src.readString();
            int num4 = src.readInt();
            // This case has no lists: four strings and four ints, interleaved in this exact order.
            return new DramaDetailInfo(
               str1, str2, num1, str3, num2, num3, str4, num4
            );
         }
         case 5: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            String str2 = src.readString();
            int num1 = src.readInt();
            String str3 = src.readString();
            String str4 = src.readString();
            int num2 = src.readInt();
            String str5 = src.readString();
            // flag3 starts as false and is only ever set to true. flag1 and flag2 are assigned on
            // both branches. All three reads still take place, one int each.
            boolean flag3 = false;
            boolean flag1;
            // Booleans travel as ints, and any nonzero value counts as true. For example, 1 or 2
            // read as true and 0 reads as false.
            if (src.readInt() != 0) {
               flag1 = true;
            } else {
               flag1 = false;
            }

            boolean flag2;
            if (src.readInt() != 0) {
               flag2 = true;
            } else {
               flag2 = false;
            }

            if (src.readInt() != 0) {
               flag3 = true;
            }

            return new DramaEpisodeInfoForB(
               str1, str2, num1, str3, str4, num2, str5, flag1, flag2, flag3
            );
         }
         case 6: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            // Unlike most cases here, DramaHisInfoItem begins with two ints rather than a string.
            // The writer has to start the same way.
            int num1 = src.readInt();
            int num2 = src.readInt();
            String str1 = src.readString();
            String str2 = src.readString();
            int num3 = src.readInt();
            int num4 = src.readInt();
            String str3 = src.readString();
            String str4 = src.readString();
            String str5 = src.readString();
            // A long takes eight bytes in the parcel. Reading it with readInt instead would
            // misalign every field after it.
            long long1 = src.readLong();
            String str6 = src.readString();
            String str7 = src.readString();
            String str8 = src.readString();
            String str9 = src.readString();
            String str10 = src.readString();
            int num5 = src.readInt();
            int num6 = src.readInt();
            int num7 = src.readInt();
            int num8 = src.readInt();
            int num9 = src.readInt();
            int num10 = src.readInt();
            int num11 = src.readInt();
            int num12 = src.readInt();
            int num13 = src.readInt();
            int num14 = src.readInt();
            String str11 = src.readString();
            int num15 = src.readInt();
            int num16 = src.readInt();
            String str12 = src.readString();
            String str13 = src.readString();
            String str14 = src.readString();
            String str15 = src.readString();
            String str16 = src.readString();
            long long2 = src.readLong();
            int num17 = src.readInt();
            String str17 = src.readString();
            String str18 = src.readString();
            String str19 = src.readString();
            // The thirty-eight arguments are seventeen ints, nineteen strings and two longs,
            // passed in the same order they were read.
            return new DramaHisInfoItem(
               num1,
               num2,
               str1,
               str2,
               num3,
               num4,
               str3,
               str4,
               str5,
               long1,
               str6,
               str7,
               str8,
               str9,
               str10,
               num5,
               num6,
               num7,
               num8,
               num9,
               num10,
               num11,
               num12,
               num13,
               num14,
               str11,
               num15,
               num16,
               str12,
               str13,
               str14,
               str15,
               str16,
               long2,
               num17,
               str17,
               str18,
               str19
            );
         }
         case 7: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            String str2 = src.readString();
            int num1 = src.readInt();
            String str3 = src.readString();
            int num2 = src.readInt();
            int num3 = src.readInt();
            String str4 = src.readString();
            String str5 = src.readString();
            String str6 = src.readString();
            int num4 = src.readInt();
            String str7 = src.readString();
            String str8 = src.readString();
            int num5 = src.readInt();
            String str9 = src.readString();
            // createStringArrayList yields null when a null list was written. So this field can be
            // null, while the counted lists built below never are.
            ArrayList<String> strings = src.createStringArrayList();
            int subTagCount = src.readInt();
            ArrayList<SubTag> subTags = new ArrayList<>(subTagCount);
            // The three counted lists below come in a fixed order: SubTag, then SubListItem, then
            // Label. Each has its own count just before its elements.
            for (int i = 0; i != subTagCount; i = ParcelListReader.readInto(SubTag.CREATOR, src, subTags, i, 1)) {}
            int subListCount = src.readInt();
            ArrayList<SubListItem> subListItems = new ArrayList<>(subListCount);
            for (int i = 0; i != subListCount; i = ParcelListReader.readInto(SubListItem.CREATOR, src, subListItems, i, 1)) {}
            int labelCount = src.readInt();
            ArrayList<Label> labels = new ArrayList<>(labelCount);
            for (int i = 0; i != labelCount; i = ParcelListReader.readInto(Label.CREATOR, src, labels, i, 1)) {}
            // HotInfo is optional. A leading 0 means null and no HotInfo fields follow. Any other
            // value means HotInfo.CREATOR decodes it at the current position.
            HotInfo hotInfo = (HotInfo) (src.readInt() == 0 ? null : HotInfo.CREATOR.createFromParcel(src));
            int moreLabelCount = src.readInt();
            ArrayList<Label> moreLabels = new ArrayList<>(moreLabelCount);
            // A second Label list follows the optional HotInfo. It is decoded the same way as the
            // first but kept as a separate argument.
            for (int i = 0; i != moreLabelCount; i = ParcelListReader.readInto(Label.CREATOR, src, moreLabels, i, 1)) {}
            int num6 = src.readInt();
            // readFloat consumes four bytes. After it, a single int is read as a boolean.
            float float1 = src.readFloat();
            boolean flag;
            if (src.readInt() != 0) {
               flag = true;
            } else {
               flag = false;
            }

            return new DramaInfoItem(
               str1,
               str2,
               num1,
               str3,
               num2,
               num3,
               str4,
               str5,
               str6,
               num4,
               str7,
               str8,
               num5,
               str9,
               strings,
               subTags,
               subListItems,
               labels,
               hotInfo,
               moreLabels,
               num6,
               float1,
               flag
            );
         }
         case 8: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            int labelCount = src.readInt();
            ArrayList<Label> labels = new ArrayList<>(labelCount);
            for (int i = 0; i != labelCount; i = ParcelListReader.readInto(Label.CREATOR, src, labels, i, 1)) {}
            // DramaLabel is a string followed by a counted Label list, so each Label element is
            // decoded in place.
            return new DramaLabel(str1, labels);
         }
         case 9: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            int num1 = src.readInt();
            int num2 = src.readInt();
            String str2 = src.readString();
            String str3 = src.readString();
            String str4 = src.readString();
            String str5 = src.readString();
            String str6 = src.readString();
            String str7 = src.readString();
            int num3 = src.readInt();
            int num4 = src.readInt();
            String str8 = src.readString();
            int subTagCount = src.readInt();
            ArrayList<SubTag> subTags = new ArrayList<>(subTagCount);
            for (int i = 0; i != subTagCount; i = ParcelListReader.readInto(SubTag.CREATOR, src, subTags, i, 1)) {}
            int subListCount = src.readInt();
            ArrayList<SubListItem> subListItems = new ArrayList<>(subListCount);
            for (int i = 0; i != subListCount; i = ParcelListReader.readInto(SubListItem.CREATOR, src, subListItems, i, 1)) {}
            ArrayList<String> strings = src.createStringArrayList();
            String str9 = src.readString();
            long long1 = src.readLong();
            int num5 = src.readInt();
            // DramaPreview, PopularRecommend and TopNResponse read the same first sixteen fields
            // in the same order. DramaPreview then adds one long and one int.
            return new DramaPreview(
               str1,
               num1,
               num2,
               str2,
               str3,
               str4,
               str5,
               str6,
               str7,
               num3,
               num4,
               str8,
               subTags,
               subListItems,
               strings,
               str9,
               long1,
               num5
            );
         }
         case 10: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            // In this list format, a 0 presence flag makes the whole list null and no count
            // follows. Otherwise a count comes next, and each element carries its own presence
            // int.
            int present = src.readInt();
            ArrayList previews = null;
            if (present != 0) {
               int count = src.readInt();
               previews = new ArrayList<>(count);
               for (int i = 0; i != count; i++) {
                  // An element flag of 0 adds a null entry, so the list size always equals count.
                  // For example, count 3 with flags 1, 0, 1 gives [preview, null, preview].
                  previews.add(src.readInt() == 0 ? null : DramaPreview.CREATOR.createFromParcel(src));
               }
            }

            String str1 = src.readString();
            String str2 = src.readString();
            String str3 = src.readString();
            // The three trailing strings are read after the list, including when the list is null.
            return new DramaPreviewPlaceResponse(previews, str1, str2, str3);
         }
         case 11: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            int present = src.readInt();
            ArrayList places = null;
            if (present != 0) {
               int count = src.readInt();
               places = new ArrayList<>(count);
               for (int i = 0; i != count; i++) {
                  // Each nonnull element is decoded by DramaPreviewPlaceResponse.CREATOR, so this
                  // response nests whole preview lists inside each of its elements.
                  places.add(src.readInt() == 0 ? null : DramaPreviewPlaceResponse.CREATOR.createFromParcel(src));
               }
            }

            return new DramaPreviewResponse(places);
         }
         case 12: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            Integer optNum;
            // An optional Integer is a presence int followed by the value. A 0 flag gives null
            // rather than 0, so a missing value stays distinct from zero.
            if (src.readInt() == 0) {
               optNum = null;
            } else {
               optNum = Integer.valueOf(src.readInt());
            }

            String str2 = src.readString();
            return new HotInfo(str1, optNum, str2);
         }
         case 13: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            String str2 = src.readString();
            // Label is just two strings, and either can be null.
            return new Label(str1, str2);
         }
         case 14: {
            // This case has no guard on src. A null src would fail at this first read instead.
            String key = src.readString();
            // checkNotNull throws NullPointerException if a null string was written, so a cache
            // key can never be decoded with a null key.
            Intrinsics.checkNotNull(key);
            int size = src.readInt();
            // LinkedHashMap keeps entries in the order they were read. A repeated key replaces its
            // earlier value, so the map can end up with fewer than size entries. A negative size
            // makes the constructor throw IllegalArgumentException.
            Map<String, String> extras = new LinkedHashMap<>(size);
            for (int i = 0; i < size; i++) {
               String extraKey = src.readString();
               // Both the key and the value of every extra must be non-null, or decoding stops
               // with an exception partway through the map.
               Intrinsics.checkNotNull(extraKey);
               String extraValue = src.readString();
               Intrinsics.checkNotNull(extraValue);
               extras.put(extraKey, extraValue);
            }

            return new MemoryCache.Key(key, extras);
         }
         case 15: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            boolean flag;
            // The boolean comes before the counted list, so the writer must put it first.
            if (src.readInt() != 0) {
               flag = true;
            } else {
               flag = false;
            }

            int itemCount = src.readInt();
            ArrayList<PlacementItem> items = new ArrayList<>(itemCount);
            // Each PlacementItem is decoded through its own CREATOR, which in turn holds
            // DramaInfoItem and DramaLabel lists.
            for (int i = 0; i != itemCount; i = ParcelListReader.readInto(PlacementItem.CREATOR, src, items, i, 1)) {}
            return new PlacementInfo(flag, items);
         }
         case 16: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            String str2 = src.readString();
            int dramaCount = src.readInt();
            ArrayList<DramaInfoItem> dramas = new ArrayList<>(dramaCount);
            // i is declared here but not touched by the first loop, which uses j. It is still 0
            // when the DramaLabel loop starts.
            int i = 0;
            for (int j = 0; j != dramaCount; j = ParcelListReader.readInto(DramaInfoItem.CREATOR, src, dramas, j, 1)) {}
            boolean flag;
            // This boolean sits between the two lists. Moving it would shift the DramaLabel count.
            if (src.readInt() != 0) {
               flag = true;
            } else {
               flag = false;
            }

            int labelCount = src.readInt();
            ArrayList<DramaLabel> labels = new ArrayList<>(labelCount);
            for (; i != labelCount; i = ParcelListReader.readInto(DramaLabel.CREATOR, src, labels, i, 1)) {}
            return new PlacementItem(str1, str2, dramas, flag, labels);
         }
         case 17: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            String str2 = src.readString();
            String str3 = src.readString();
            String str4 = src.readString();
            String str5 = src.readString();
            String str6 = src.readString();
            int num1 = src.readInt();
            int num2 = src.readInt();
            String str7 = src.readString();
            // In PlayMediaItem the SubListItem list can be null: a 0 flag gives null and no count
            // is read. The SubTag list further down is always counted and never null.
            int present = src.readInt();
            // i is declared early and stays 0 until the SubTag loop below starts from it.
            int i = 0;
            ArrayList<SubListItem> subListItems;
            if (present == 0) {
               subListItems = null;
            } else {
               int subListCount = src.readInt();
               subListItems = new ArrayList<>(subListCount);
               for (int j = 0; j != subListCount; j = ParcelListReader.readInto(SubListItem.CREATOR, src, subListItems, j, 1)) {}
            }

            // This int is read after the optional list whether or not the list was present.
            int num3 = src.readInt();
            int subTagCount = src.readInt();
            ArrayList<SubTag> subTags = new ArrayList<>(subTagCount);
            for (; i != subTagCount; i = ParcelListReader.readInto(SubTag.CREATOR, src, subTags, i, 1)) {}
            String str8 = src.readString();
            int num4 = src.readInt();
            String str9 = src.readString();
            // PlayMediaItem ends with two longs. The writer must put them last as well.
            long long1 = src.readLong();
            long long2 = src.readLong();
            return new PlayMediaItem(
               str1,
               str2,
               str3,
               str4,
               str5,
               str6,
               num1,
               num2,
               str7,
               subListItems,
               num3,
               subTags,
               str8,
               num4,
               str9,
               long1,
               long2
            );
         }
         case 18: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            int num1 = src.readInt();
            int num2 = src.readInt();
            String str2 = src.readString();
            String str3 = src.readString();
            String str4 = src.readString();
            String str5 = src.readString();
            String str6 = src.readString();
            String str7 = src.readString();
            int num3 = src.readInt();
            int num4 = src.readInt();
            String str8 = src.readString();
            int subTagCount = src.readInt();
            ArrayList<SubTag> subTags = new ArrayList<>(subTagCount);
            for (int i = 0; i != subTagCount; i = ParcelListReader.readInto(SubTag.CREATOR, src, subTags, i, 1)) {}
            int subListCount = src.readInt();
            ArrayList<SubListItem> subListItems = new ArrayList<>(subListCount);
            for (int i = 0; i != subListCount; i = ParcelListReader.readInto(SubListItem.CREATOR, src, subListItems, i, 1)) {}
            // This string list can be null, exactly as in the DramaInfoItem case.
            ArrayList<String> strings = src.createStringArrayList();
            String str9 = src.readString();
            return new PopularRecommend(
               str1,
               num1,
               num2,
               str2,
               str3,
               str4,
               str5,
               str6,
               str7,
               num3,
               num4,
               str8,
               subTags,
               subListItems,
               strings,
               str9
            );
         }
         case 19: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            int present = src.readInt();
            ArrayList recommends = null;
            if (present != 0) {
               int count = src.readInt();
               recommends = new ArrayList<>(count);
               for (int i = 0; i != count; i++) {
                  // Each element is a PopularRecommend decoded in place, or a null entry when its
                  // flag is 0. The list size stays equal to the count either way.
                  recommends.add(src.readInt() == 0 ? null : PopularRecommend.CREATOR.createFromParcel(src));
               }
            }

            return new PopularRecommendResponse(recommends);
         }
         case 20: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            int num1 = src.readInt();
            String str2 = src.readString();
            String str3 = src.readString();
            String str4 = src.readString();
            int num2 = src.readInt();
            int subTagCount = src.readInt();
            ArrayList<SubTag> subTags = new ArrayList<>(subTagCount);
            for (int i = 0; i != subTagCount; i = ParcelListReader.readInto(SubTag.CREATOR, src, subTags, i, 1)) {}
            String str5 = src.readString();
            String str6 = src.readString();
            // The float sits between two strings and two ints. Its position is fixed like every
            // other field's.
            float float1 = src.readFloat();
            int num3 = src.readInt();
            int num4 = src.readInt();
            return new SearchBean(
               str1,
               num1,
               str2,
               str3,
               str4,
               num2,
               subTags,
               str5,
               str6,
               float1,
               num3,
               num4
            );
         }
         case 21: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            // SearchHotPlayBean holds a single string, which can be null.
            return new SearchHotPlayBean(str1);
         }
         case 22: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            Integer optNum1;
            // SubListItem has four optional ints, each with its own presence flag. For example,
            // flags 0 and 1 with the value 5 give null and Integer 5.
            if (src.readInt() == 0) {
               optNum1 = null;
            } else {
               // The assignment boxes the int automatically, which is equivalent to the
               // Integer.valueOf call used for the other three.
               optNum1 = src.readInt();
            }

            String str1 = src.readString();
            Integer optNum2;
            if (src.readInt() == 0) {
               optNum2 = null;
            } else {
               optNum2 = Integer.valueOf(src.readInt());
            }

            String str2 = src.readString();
            Integer optNum3;
            if (src.readInt() == 0) {
               optNum3 = null;
            } else {
               optNum3 = Integer.valueOf(src.readInt());
            }

            Integer optNum4;
            if (src.readInt() == 0) {
               optNum4 = null;
            } else {
               optNum4 = Integer.valueOf(src.readInt());
            }

            String str3 = src.readString();
            return new SubListItem(optNum1, str1, optNum2, str2, optNum3, optNum4, str3);
         }
         case 23: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            int num1 = src.readInt();
            String str1 = src.readString();
            // SubTag is an int read before a string. This order is the reverse of the
            // int-after-string layout in Label-like types.
            return new SubTag(num1, str1);
         }
         case 24: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            String str1 = src.readString();
            int num1 = src.readInt();
            int num2 = src.readInt();
            String str2 = src.readString();
            String str3 = src.readString();
            String str4 = src.readString();
            String str5 = src.readString();
            String str6 = src.readString();
            String str7 = src.readString();
            int num3 = src.readInt();
            int num4 = src.readInt();
            String str8 = src.readString();
            int subTagCount = src.readInt();
            ArrayList<SubTag> subTags = new ArrayList<>(subTagCount);
            for (int i = 0; i != subTagCount; i = ParcelListReader.readInto(SubTag.CREATOR, src, subTags, i, 1)) {}
            int subListCount = src.readInt();
            ArrayList<SubListItem> subListItems = new ArrayList<>(subListCount);
            for (int i = 0; i != subListCount; i = ParcelListReader.readInto(SubListItem.CREATOR, src, subListItems, i, 1)) {}
            ArrayList<String> strings = src.createStringArrayList();
            String str9 = src.readString();
            return new TopNResponse(
               str1,
               num1,
               num2,
               str2,
               str3,
               str4,
               str5,
               str6,
               str7,
               num3,
               num4,
               str8,
               subTags,
               subListItems,
               strings,
               str9
            );
         }
         case 25: {
            Intrinsics.checkNotNullParameter(src, "parcel");
            int present = src.readInt();
            ArrayList responses;
            if (present == 0) {
               responses = null;
            } else {
               int count = src.readInt();
               responses = new ArrayList<>(count);
               for (int i = 0; i != count; i++) {
                  // Each TopNResponse element has a presence flag, so the list can contain null
                  // entries.
                  responses.add(src.readInt() == 0 ? null : TopNResponse.CREATOR.createFromParcel(src));
               }
            }

            Integer optNum;
            // The trailing optional Integer is read whether or not the list was present, so the
            // writer must always emit its flag.
            if (src.readInt() == 0) {
               optNum = null;
            } else {
               optNum = Integer.valueOf(src.readInt());
            }

            return new TopNResponseWrap(responses, optNum);
         }
         default: {
            // This branch handles every type value outside 0 through 25. Any such value makes the
            // parcel be read as a UserResBean.
            Intrinsics.checkNotNullParameter(src, "parcel");
            int num1 = src.readInt();
            int num2 = src.readInt();
            int num3 = src.readInt();
            int num4 = src.readInt();
            int num5 = src.readInt();
            int num6 = src.readInt();
            int num7 = src.readInt();
            int num8 = src.readInt();
            int num9 = src.readInt();
            int num10 = src.readInt();
            String str1 = src.readString();
            String str2 = src.readString();
            String str3 = src.readString();
            String str4 = src.readString();
            String str5 = src.readString();
            String str6 = src.readString();
            String str7 = src.readString();
            String str8 = src.readString();
            String str9 = src.readString();
            boolean flag1;
            if (src.readInt() != 0) {
               flag1 = true;
            } else {
               flag1 = false;
            }

            String str10 = src.readString();
            boolean flag2;
            // The two booleans are separated by a string, so each is read at its own position
            // rather than as a pair.
            if (src.readInt() != 0) {
               flag2 = true;
            } else {
               flag2 = false;
            }

            int num11 = src.readInt();
            int num12 = src.readInt();
            int num13 = src.readInt();
            String str11 = src.readString();
            // The string list sits among plain strings and can be null.
            ArrayList<String> strings = src.createStringArrayList();
            String str12 = src.readString();
            String str13 = src.readString();
            String str14 = src.readString();
            String str15 = src.readString();
            String str16 = src.readString();
            String str17 = src.readString();
            String str18 = src.readString();
            Integer optNum;
            // This optional Integer follows seven strings, and another ten strings come after it.
            if (src.readInt() == 0) {
               optNum = null;
            } else {
               optNum = Integer.valueOf(src.readInt());
            }

            String str19 = src.readString();
            String str20 = src.readString();
            String str21 = src.readString();
            String str22 = src.readString();
            String str23 = src.readString();
            String str24 = src.readString();
            String str25 = src.readString();
            String str26 = src.readString();
            String str27 = src.readString();
            String str28 = src.readString();
            // The forty-five arguments are thirteen ints, twenty-eight strings, two booleans, one
            // string list and one optional Integer, passed in read order.
            return new UserResBean(
               num1,
               num2,
               num3,
               num4,
               num5,
               num6,
               num7,
               num8,
               num9,
               num10,
               str1,
               str2,
               str3,
               str4,
               str5,
               str6,
               str7,
               str8,
               str9,
               flag1,
               str10,
               flag2,
               num11,
               num12,
               num13,
               str11,
               strings,
               str12,
               str13,
               str14,
               str15,
               str16,
               str17,
               str18,
               optNum,
               str19,
               str20,
               str21,
               str22,
               str23,
               str24,
               str25,
               str26,
               str27,
               str28
            );
         }
      }
   }

   /**
    * Maps type to the same class as createFromParcel, so the arrays match the objects decoded.
    * size goes straight to array creation, and a negative size throws NegativeArraySizeException.
    */
   @Override
   public final Object[] newArray(int size) {
      switch (this.type) {
         case 0:
            return new AttrRes[size];
         case 1:
            return new DetailItemForPlay[size];
         case 2:
            return new DramaChapterInfo[size];
         case 3:
            return new DramaCollectInfoItem[size];
         case 4:
            return new DramaDetailInfo[size];
         case 5:
            return new DramaEpisodeInfoForB[size];
         case 6:
            return new DramaHisInfoItem[size];
         case 7:
            return new DramaInfoItem[size];
         case 8:
            return new DramaLabel[size];
         case 9:
            return new DramaPreview[size];
         case 10:
            return new DramaPreviewPlaceResponse[size];
         case 11:
            return new DramaPreviewResponse[size];
         case 12:
            return new HotInfo[size];
         case 13:
            return new Label[size];
         case 14:
            // The Key class belongs to Coil's MemoryCache, so one creator handles both the app
            // models and this library type.
            return new MemoryCache.Key[size];
         case 15:
            return new PlacementInfo[size];
         case 16:
            return new PlacementItem[size];
         case 17:
            return new PlayMediaItem[size];
         case 18:
            return new PopularRecommend[size];
         case 19:
            return new PopularRecommendResponse[size];
         case 20:
            return new SearchBean[size];
         case 21:
            return new SearchHotPlayBean[size];
         case 22:
            return new SubListItem[size];
         case 23:
            return new SubTag[size];
         case 24:
            return new TopNResponse[size];
         case 25:
            return new TopNResponseWrap[size];
         default:
            // As in createFromParcel, any unknown type value falls back to UserResBean, which
            // keeps the two methods consistent.
            return new UserResBean[size];
      }
   }
}
