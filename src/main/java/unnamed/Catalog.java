/*
 * Models a three-level tree of mutable value objects: a Catalog holds two lists of Section, each
 * Section holds a list of Item, and each Item holds a list of Measure plus a list of tags. Setters
 * store the references they are given and getters hand the same references back, so caller and
 * object share one list. Equality, hashing and text output all cascade down the tree:
 * Catalog.equals compares its lists with ArrayList.equals, which calls Section.equals on each
 * pair, then Item.equals, then Measure.equals, and hashCode and toString recurse the same way.
 * None of the classes declares a constructor, so every object starts with zero ints and null
 * references until its setters are called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Every accessor times itself and prints the elapsed time when it exceeds a fixed threshold.
public class Catalog {
    public static final int DEFAULT_SIZE = 5;
    public static final int MIN_SIZE = 2;

    /**
     * Set only through setSections, not copied, and null until then; equals, hashCode and toString
     * each accept null here.
     */
    private ArrayList<Section> sections;
    /**
     * Same element type as sections, but compared after it in equals and mixed into hashCode
     * second, so swapping the two lists changes both results.
     */
    private ArrayList<Section> archive;

    /**
     * Final, so the instanceof test in its equals is an exact-type test and no canEqual hook is
     * needed; equals and hashCode both cover all five fields.
     */
    public static final class Item {
        private int level;
        private int count;
        /**
         * Stored by reference: equals and hashCode read through to this list, so changing its
         * contents after the Item is used as a HashMap key or HashSet entry leaves it filed under
         * a stale hash.
         */
        private ArrayList<Measure> measures;
        private int weight;
        private List<String> tags;

        public int getLevel() {
            // Each accessor samples System.currentTimeMillis before and after its work; the value
            // to return is captured in between, so the timing branch only decides whether to print
            // and cannot change the result.
            long startTime = System.currentTimeMillis();
            int result = this.level;
            long endTime = System.currentTimeMillis();
            // The elapsed span is a signed difference of two wall-clock readings and can be
            // negative if the clock is adjusted; a negative span is never greater than this
            // positive threshold.
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                // The printed suffix is computed only inside the branch, so on the normal path
                // StringDecoder.decode is never called from here.
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            // Calls the getters, so each one runs its own timing block too. The lists print
            // through their own toString, which calls Measure.toString on each element. A null
            // list appears as the text null through string concatenation, not as an exception.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel() + 
                   StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount() + 
                   StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight() + 
                   StringDecoder.decode(new byte[]{}, new byte[]{}) + getMeasures() + 
                   StringDecoder.decode(new byte[]{}, new byte[]{}) + getTags() + 
                   StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        /**
         * Accepts null and stores the caller's list itself; later edits the caller makes to that
         * list show up in this Item's equals, hashCode and toString.
         */
        public void setMeasures(ArrayList<Measure> measures) {
            long startTime = System.currentTimeMillis();
            this.measures = measures;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
        }

        /**
         * Returns the stored list, not a copy, so changes made through the result alter this
         * Item's equality and hash.
         */
        public List<String> getTags() {
            long startTime = System.currentTimeMillis();
            List<String> result = this.tags;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        /**
         * No range check: any int, including zero and negatives, is stored and later compared as
         * is.
         */
        public void setCount(int count) {
            long startTime = System.currentTimeMillis();
            this.count = count;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
        }

        /**
         * Plain int read; the default is 0 when setWeight has not been called.
         */
        public int getWeight() {
            long startTime = System.currentTimeMillis();
            int result = this.weight;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        /**
         * Any List implementation is accepted; equals later compares it element by element in
         * order, so an ArrayList and a LinkedList holding the same strings count as equal.
         */
        public void setTags(List<String> tags) {
            long startTime = System.currentTimeMillis();
            this.tags = tags;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
        }

        /**
         * Hands out the live list; Item.toString and equals read it through this getter rather
         * than the field.
         */
        public ArrayList<Measure> getMeasures() {
            long startTime = System.currentTimeMillis();
            ArrayList<Measure> result = this.measures;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        /**
         * Stores the value unchecked; level is the first field equals compares and the first
         * folded into hashCode.
         */
        public void setLevel(int level) {
            long startTime = System.currentTimeMillis();
            this.level = level;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
        }

        /**
         * Read by equals and hashCode through this getter, so each comparison also passes through
         * this method's timing block.
         */
        public int getCount() {
            long startTime = System.currentTimeMillis();
            int result = this.count;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        /**
         * Overwrites the previous weight; nothing else in the Item is recomputed.
         */
        public void setWeight(int weight) {
            long startTime = System.currentTimeMillis();
            this.weight = weight;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
        }

        @Override
        public boolean equals(Object obj) {
            // Checks run from cheapest to costliest: identity, type, the three ints, then the two
            // lists. The first mismatch returns false at once, and each exit repeats the timing
            // block so every path is timed.
            long startTime = System.currentTimeMillis();
            // Identity shortcut: an Item always equals itself without reading any field, even when
            // its lists are null.
            if (obj == this) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return true;
            }
            // instanceof is false for null, so equals(null) returns false instead of throwing.
            if (!(obj instanceof Item)) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            Item other = (Item) obj;
            // Fields are compared through the getters, not directly, so any override or
            // instrumentation in a getter also applies here.
            if (this.getLevel() != other.getLevel()) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            if (this.getCount() != other.getCount()) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            if (this.getWeight() != other.getWeight()) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            ArrayList<Measure> thisMeasures = this.getMeasures();
            ArrayList<Measure> otherMeasures = other.getMeasures();
            // Null-safe: two null lists are equal, but null and an empty list are not. Otherwise
            // ArrayList.equals checks size, then calls Measure.equals pairwise in order, so [a, b]
            // and [b, a] differ.
            if (thisMeasures == null ? otherMeasures != null : !thisMeasures.equals(otherMeasures)) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            List<String> thisTags = this.getTags();
            List<String> otherTags = other.getTags();
            // Same null rule as the measures check; the tag strings are compared with
            // String.equals, which is case-sensitive and depends on order.
            if (thisTags == null ? otherTags != null : !thisTags.equals(otherTags)) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return true;
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            // Folds the five fields that equals compares, in the same order, with multiplier 59
            // and 43 for a null list, so equal Items always hash alike. All ints 0 and both lists
            // null: 1 → 59 → 3481 → 205379 → 12117404 → 714926879.
            int state = 1;
            // int arithmetic wraps silently on overflow, so large field values can give a negative
            // hash; that is allowed by the hashCode contract.
            state = state * 59 + this.getLevel();
            state = state * 59 + this.getCount();
            state = state * 59 + this.getWeight();
            ArrayList<Measure> measures = this.getMeasures();
            // ArrayList.hashCode combines each element's Measure.hashCode, so hashing an Item also
            // walks its whole measures list.
            state = state * 59 + (measures == null ? 43 : measures.hashCode());
            List<String> tags = this.getTags();
            int result = state * 59 + (tags == null ? 43 : tags.hashCode());
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }
    }

    public void setArchive(ArrayList<Section> archive) {
        // Replaces only the reference; the list held before is not cleared or otherwise touched.
        long startTime = System.currentTimeMillis();
        this.archive = archive;
        long endTime = System.currentTimeMillis();
        long threshold = 1712037131835L;
        if (endTime - startTime > threshold) {
            String code = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((endTime - startTime) + code);
        }
    }

    public void setSections(ArrayList<Section> sections) {
        // Accepts null; getSections, equals and hashCode all handle a null list.
        long startTime = System.currentTimeMillis();
        this.sections = sections;
        long endTime = System.currentTimeMillis();
        long threshold = 1712037131835L;
        if (endTime - startTime > threshold) {
            String code = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((endTime - startTime) + code);
        }
    }

    public boolean canEqual(Object other) {
        // Called on the other object from equals. It accepts Catalog and every subclass, so a
        // subclass that overrides it to require its own type makes Catalog.equals with an instance
        // of that subclass return false.
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof Catalog;
        long endTime = System.currentTimeMillis();
        long threshold = 1712037131835L;
        if (endTime - startTime > threshold) {
            String code = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((endTime - startTime) + code);
        }
        return result;
    }

    @Override
    public String toString() {
        // Prints sections and then archive. Each list calls Section.toString on its elements,
        // which calls Item.toString, which calls Measure.toString, so the text grows with the size
        // of the whole tree.
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getSections() + 
               StringDecoder.decode(new byte[]{}, new byte[]{}) + getArchive() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long threshold = 1712037131835L;
        if (endTime - startTime > threshold) {
            String code = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((endTime - startTime) + code);
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Same structure as Item.equals: identity, type, canEqual, then the two lists, each
        // failing check returning false after its own timing block.
        long startTime = System.currentTimeMillis();
        if (obj == this) {
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131835L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return true;
        }
        // Rejects null and non-Catalog objects before the cast below, so the cast cannot throw.
        if (!(obj instanceof Catalog)) {
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131835L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return false;
        }
        Catalog other = (Catalog) obj;
        // The other object is asked, not this one, so a subclass can refuse equality with a plain
        // Catalog even though the instanceof test above passed.
        if (!other.canEqual(this)) {
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131835L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return false;
        }
        ArrayList<Section> thisSections = this.getSections();
        ArrayList<Section> otherSections = other.getSections();
        // ArrayList.equals calls Section.equals on each pair in order, which in turn compares
        // every Item and Measure beneath it.
        if (thisSections == null ? otherSections != null : !thisSections.equals(otherSections)) {
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131835L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return false;
        }
        ArrayList<Section> thisArchive = this.getArchive();
        ArrayList<Section> otherArchive = other.getArchive();
        // Checked only after sections match, so two catalogs with different sections never reach
        // this comparison.
        if (thisArchive == null ? otherArchive != null : !thisArchive.equals(otherArchive)) {
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131835L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        long threshold = 1712037131835L;
        if (endTime - startTime > threshold) {
            String code = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((endTime - startTime) + code);
        }
        return true;
    }

    /**
     * Final, like Item, so the exact-type instanceof test suffices; equals and hashCode both cover
     * index, items, name and title in that order.
     */
    public static final class Section {
        /**
         * Null until setTitle is called; it is the last field equals compares.
         */
        private String title;
        private String name;
        private int index;
        /**
         * Shared with the caller of setItems; changing its elements changes this Section's
         * equality and hash.
         */
        private ArrayList<Item> items;

        public String getName() {
            // Returns the reference as stored, which may be null; equals and hashCode both treat
            // null specially.
            long startTime = System.currentTimeMillis();
            String result = this.name;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            // Multiplier 59 with 43 for each null reference, the same scheme as the other hashCode
            // methods. Index 0 and all references null: 1 → 59 → 3524 → 207959 → 12269624.
            int state = 1;
            state = state * 59 + this.getIndex();
            ArrayList<Item> items = this.getItems();
            // items.hashCode calls Item.hashCode for every element, which in turn hashes every
            // Measure, so the cost grows with the subtree.
            state = state * 59 + (items == null ? 43 : items.hashCode());
            String name = this.getName();
            state = state * 59 + (name == null ? 43 : name.hashCode());
            String title = this.getTitle();
            int result = state * 59 + (title == null ? 43 : title.hashCode());
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        public ArrayList<Item> getItems() {
            // Live list, not a copy; Section.toString prints it through ArrayList.toString.
            long startTime = System.currentTimeMillis();
            ArrayList<Item> result = this.items;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        public int getIndex() {
            // Default 0 when unset; it is the first field compared in equals, so Sections with
            // different indexes fail fast.
            long startTime = System.currentTimeMillis();
            int result = this.index;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity, then type, then index, items, name, title; the first mismatch returns
            // false.
            long startTime = System.currentTimeMillis();
            if (obj == this) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return true;
            }
            // Also filters out null, since instanceof is false for it.
            if (!(obj instanceof Section)) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            Section other = (Section) obj;
            if (this.getIndex() != other.getIndex()) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            ArrayList<Item> thisItems = this.getItems();
            ArrayList<Item> otherItems = other.getItems();
            // Two null lists count as equal; a null list and an empty list do not. Otherwise
            // ArrayList.equals compares sizes, then calls Item.equals pairwise in order.
            if (thisItems == null ? otherItems != null : !thisItems.equals(otherItems)) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            String thisName = this.getName();
            String otherName = other.getName();
            // Null-safe, case-sensitive String.equals; a null name only matches another null name.
            if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            String thisTitle = this.getTitle();
            String otherTitle = other.getTitle();
            // Same null rule for title; reaching the true return below means all four fields
            // matched.
            if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return true;
        }

        public void setItems(ArrayList<Item> items) {
            // Stores the caller's list; no copy is made and null is accepted.
            long startTime = System.currentTimeMillis();
            this.items = items;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
        }

        public String getTitle() {
            // May return null; toString prints it as the text null.
            long startTime = System.currentTimeMillis();
            String result = this.title;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        public void setName(String name) {
            // Any string, including an empty one, is stored as given and compared with
            // String.equals.
            long startTime = System.currentTimeMillis();
            this.name = name;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            // Items are printed first, so the text for every Item and Measure comes before this
            // Section's own name, index and title.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getItems() + 
                   StringDecoder.decode(new byte[]{}, new byte[]{}) + getName() + 
                   StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex() + 
                   StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        public void setIndex(int index) {
            // No range check: negative and duplicate indexes are stored, and two Sections differ
            // in equality whenever their indexes differ.
            long startTime = System.currentTimeMillis();
            this.index = index;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
        }

        public void setTitle(String title) {
            // Overwrites the previous title; because hashCode reads it, do this before the Section
            // goes into a hash-based collection.
            long startTime = System.currentTimeMillis();
            this.title = title;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
        }
    }

    public ArrayList<Section> getSections() {
        // Returns the live list: adding to or removing from the result changes this Catalog's
        // equals and hashCode.
        long startTime = System.currentTimeMillis();
        ArrayList<Section> result = this.sections;
        long endTime = System.currentTimeMillis();
        long threshold = 1712037131835L;
        if (endTime - startTime > threshold) {
            String code = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((endTime - startTime) + code);
        }
        return result;
    }

    public ArrayList<Section> getArchive() {
        // Same sharing as getSections; the archive list is not copied on the way out.
        long startTime = System.currentTimeMillis();
        ArrayList<Section> result = this.archive;
        long endTime = System.currentTimeMillis();
        long threshold = 1712037131835L;
        if (endTime - startTime > threshold) {
            String code = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((endTime - startTime) + code);
        }
        return result;
    }

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // Combines sections and then archive with 59, using 43 for a null list. With both null:
        // 1*59+43 = 102, then 102*59+43 = 6061. This matches equals, which compares the same two
        // lists.
        int state = 1;
        ArrayList<Section> sections = this.getSections();
        // List.hashCode combines every element's Section.hashCode in order, so reordering the
        // sections usually changes the result.
        state = state * 59 + (sections == null ? 43 : sections.hashCode());
        ArrayList<Section> archive = this.getArchive();
        int result = state * 59 + (archive == null ? 43 : archive.hashCode());
        long endTime = System.currentTimeMillis();
        long threshold = 1712037131835L;
        if (endTime - startTime > threshold) {
            String code = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println((endTime - startTime) + code);
        }
        return result;
    }

    /**
     * Not final, so equals uses canEqual to let a subclass refuse equality with a plain Measure.
     * Four numeric fields, all covered by equals and hashCode.
     */
    public static class Measure {
        private int width;
        private int height;
        /**
         * A double, so equals compares it with Double.compare and hashCode with its bit pattern
         * rather than ==.
         */
        private double ratio;
        private int depth;

        public void setDepth(int depth) {
            // Stores any int unchecked; depth is the last field equals compares.
            long startTime = System.currentTimeMillis();
            this.depth = depth;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
        }

        public double getRatio() {
            // Raw double as stored, which can be NaN or infinite if set that way.
            long startTime = System.currentTimeMillis();
            double result = this.ratio;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity, type, canEqual, then width, height, ratio, depth; the first mismatch
            // returns false.
            long startTime = System.currentTimeMillis();
            if (obj == this) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return true;
            }
            if (!(obj instanceof Measure)) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            Measure other = (Measure) obj;
            // Asked of the other object, as in Catalog.equals, so a subclass overriding canEqual
            // can reject a plain Measure.
            if (!other.canEqual(this)) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            // Plain int comparisons come before the double check, so most mismatches are found
            // without touching the ratio.
            if (this.getWidth() != other.getWidth()) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            if (this.getHeight() != other.getHeight()) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            // For example, ratios 0.0 and -0.0 make two Measures unequal. hashCode uses the bit
            // pattern to match this.
            if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            if (this.getDepth() != other.getDepth()) {
                long endTime = System.currentTimeMillis();
                long threshold = 1712037131834L;
                if (endTime - startTime > threshold) {
                    String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println((endTime - startTime) + code);
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return true;
        }

        public boolean canEqual(Object other) {
            // Accepts Measure and any subclass; called from the other side's equals, never on
            // itself there.
            long startTime = System.currentTimeMillis();
            boolean result = other instanceof Measure;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            // Width 1, height 2, ratio 0.0, depth 3: 1 → 60 → 3542 → 3542*59 + 0 = 208978 (the
            // bits of 0.0 are all zero) → 208978*59 + 3 = 12329705.
            int state = 1;
            state = state * 59 + this.getWidth();
            state = state * 59 + this.getHeight();
            // doubleToLongBits gives -0.0 a different pattern from 0.0 because of the sign bit,
            // and collapses every NaN to one pattern; this matches the Double.compare rule in
            // equals.
            long temp = Double.doubleToLongBits(this.getRatio());
            // XOR of the high and low 32 bits, then truncation to int, the same folding as
            // Double.hashCode; for 1.0 the bits are 0x3FF0000000000000, which folds to 0x3FF00000.
            state = state * 59 + (int) (temp ^ (temp >>> 32));
            int result = state * 59 + this.getDepth();
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131835L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        public void setHeight(int height) {
            // Stores the value unchecked; zero and negatives are kept as given.
            long startTime = System.currentTimeMillis();
            this.height = height;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
        }

        public int getWidth() {
            // Read through this getter by equals, hashCode and toString alike.
            long startTime = System.currentTimeMillis();
            int result = this.width;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        public void setRatio(double ratio) {
            // NaN and infinities are accepted and stored; equals and hashCode still behave
            // consistently for them through Double.compare and doubleToLongBits.
            long startTime = System.currentTimeMillis();
            this.ratio = ratio;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
        }

        @Override
        public String toString() {
            // Prints width, height, ratio and depth in that order; the ratio uses Java's default
            // double formatting, so 0.5 prints as 0.5 and 1.0 prints as 1.0.
            long startTime = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getWidth() + 
                   StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRatio() + 
                   StringDecoder.decode(new byte[]{}, new byte[]{}) + getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131835L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        public void setWidth(int width) {
            // Overwrites the width; because equals compares it first, changing it is the quickest
            // way for two Measures to become unequal.
            long startTime = System.currentTimeMillis();
            this.width = width;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
        }

        public int getHeight() {
            // Default 0 when setHeight has not been called.
            long startTime = System.currentTimeMillis();
            int result = this.height;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }

        public int getDepth() {
            // Last getter that equals and hashCode read for a Measure; default 0.
            long startTime = System.currentTimeMillis();
            int result = this.depth;
            long endTime = System.currentTimeMillis();
            long threshold = 1712037131834L;
            if (endTime - startTime > threshold) {
                String code = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - startTime) + code);
            }
            return result;
        }
    }
}
