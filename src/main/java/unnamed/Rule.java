/*
 * Holds a mutable rule record: nine fields plus an active flag, each read and written through
 * accessors, with a nested final Template value kept as the rule's detail. Equality, hashing and
 * the text form all work field by field. equals checks the fields in a fixed order and stops at
 * the first mismatch. hashCode folds the same fields with multiplier 59. Rule compares and hashes
 * its Template through Template's own equals and hashCode. Each method also times its own body
 * with a wall-clock check. Hash values depend on fields that setters change, so neither a Rule nor
 * a Template should be changed while it is a key in a hash-based collection.
 */
package unnamed;

import java.util.Arrays;

/**
 * equals and hashCode both cover count, level, active, tag, note, name, label, kind, code and
 * detail, in that order, which is not declaration order. A new field must be added to equals,
 * hashCode and toString together, so that equal rules still hash equal.
 */
public class Rule {
   /**
    * Defaults to 0. equals compares it first among the fields, and isZeroCount tests it against
    * zero, so a freshly built Rule reports a zero count.
    */
   private int count;
   private String label;
   private String code;
   private String kind;
   private String note;
   /**
    * Held by reference. equals and hashCode delegate to Template's own methods, so calling a
    * Template setter after setDetail changes this rule's equality and hash as well.
    */
   private Template detail;
   
   
   
   /**
    * Defaults to 0. It is compared with != like count and folded into the hash right after count.
    */
   private int level;
   private String tag;
   private String name;

   /**
    * Sets active to false, the value a boolean field already has by default. A new Rule therefore
    * starts inactive, with every String and detail null and both ints zero.
    */
   public Rule()
   {
      this.active = false;
   }
   
   /**
    * Declared after the constructor but still initialised before the constructor body runs. In the
    * hash it counts as 79 when true and 97 when false.
    */
   private boolean active;

   /**
    * Accepts any Rule, subclasses included. equals calls this on the argument, not on itself. A
    * subclass that overrides canEqual to demand its own type therefore makes equality fail in both
    * directions, which keeps equals symmetric.
    */
   public boolean canEqual(Object other) {
      // Every method repeats this pattern. It reads System.currentTimeMillis before and after the
      // work and compares the difference with a fixed long threshold. Only above that threshold
      // does it print the elapsed milliseconds with a decoded text piece. The value is computed
      // before the second reading, so the check never changes what is returned.
      long executionStartTime = System.currentTimeMillis();
      boolean result = other instanceof Rule;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      return result;
   }

   /**
    * Both equals and hashCode read name through this getter rather than the field, so a subclass
    * overriding it changes both consistently.
    */
   public String getName() {
      long executionStartTime = System.currentTimeMillis();
      String result = name;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      return result;
   }

   /**
    * Used by equals, hashCode and toString. It returns the stored reference, which may be null.
    */
   public String getKind() {
      long executionStartTime = System.currentTimeMillis();
      String result = kind;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      return result;
   }

   /**
    * equals and hashCode read count through this getter. isZeroCount reads the field directly
    * instead.
    */
   public int getCount() {
      long executionStartTime = System.currentTimeMillis();
      int result = count;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      return result;
   }

   /**
    * Stores the value as given, null included. equals treats two null notes as equal, and a null
    * note adds 43 to the hash.
    */
   public void setNote(String note) {
      long executionStartTime = System.currentTimeMillis();
      this.note = note;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
   }

   /**
    * Tag is the first reference field that equals compares, after the three primitive fields.
    */
   public String getTag() {
      long executionStartTime = System.currentTimeMillis();
      String result = tag;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      return result;
   }

   /**
    * Checks run from cheapest to costliest: identity, type, canEqual, the three primitives, then
    * seven nullable references. Every early return takes its own end-time reading first, so the
    * timing check runs on each exit path.
    */
   @Override
   public boolean equals(Object o) {
      long executionStartTime = System.currentTimeMillis();
      // Same reference short-circuits to true, even when every field is null.
      if (o == this) {
           long executionEndTime = System.currentTimeMillis();
           long executionTime = executionEndTime - executionStartTime;
           if (executionTime > 1712037132301L) {
               System.out.println(executionTime
                       + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return true;
       }
      // instanceof is false for null, so equals(null) returns false here without touching any
      // field.
      if (!(o instanceof Rule)){
           long executionEndTime = System.currentTimeMillis();
           long executionTime = executionEndTime - executionStartTime;
           if (executionTime > 1712037132301L) {
               System.out.println(executionTime
                       + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
       }
      Rule other = (Rule) o;
      // Asks the argument whether it accepts this object's type. Example: subclass S overrides
      // canEqual to require S. Then rule.equals(s) fails at this line, and s.equals(rule) fails at
      // S's own type check.
      if (!other.canEqual((Object) this)){
           long executionEndTime = System.currentTimeMillis();
           long executionTime = executionEndTime - executionStartTime;
           if (executionTime > 1712037132301L) {
               System.out.println(executionTime
                       + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
       }
      // Primitive fields are compared directly with !=. Among them, only level and count can hold
      // any int value, including negatives.
      if (this.getCount() != other.getCount()){
           long executionEndTime = System.currentTimeMillis();
           long executionTime = executionEndTime - executionStartTime;
           if (executionTime > 1712037132301L) {
               System.out.println(executionTime
                       + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
       }
      if (this.getLevel() != other.getLevel()){
           long executionEndTime = System.currentTimeMillis();
           long executionTime = executionEndTime - executionStartTime;
           if (executionTime > 1712037132301L) {
               System.out.println(executionTime
                       + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
       }
      // Both sides' active flags are compared as booleans, so a fresh Rule (false) never equals
      // one that has had setActive(true) called, even when all other fields match.
      if (this.isActive() != other.isActive()){
           long executionEndTime = System.currentTimeMillis();
           long executionTime = executionEndTime - executionStartTime;
           if (executionTime > 1712037132301L) {
               System.out.println(executionTime
                       + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
       }
      // Null-safe pattern used for every reference field: two nulls match, exactly one null does
      // not, otherwise String.equals decides. Example: a null tag against an empty tag returns
      // false.
      Object this$tag = this.getTag();
      Object other$tag = other.getTag();
      if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)){
           long executionEndTime = System.currentTimeMillis();
           long executionTime = executionEndTime - executionStartTime;
           if (executionTime > 1712037132301L) {
               System.out.println(executionTime
                       + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
       }
      // Notes are compared by content, so two separate String objects with the same characters
      // match.
      Object this$note = this.getNote();
      Object other$note = other.getNote();
      if (this$note == null ? other$note != null : !this$note.equals(other$note)){
           long executionEndTime = System.currentTimeMillis();
           long executionTime = executionEndTime - executionStartTime;
           if (executionTime > 1712037132301L) {
               System.out.println(executionTime
                       + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
       }
      Object this$name = this.getName();
      Object other$name = other.getName();
      if (this$name == null ? other$name != null : !this$name.equals(other$name)){
           long executionEndTime = System.currentTimeMillis();
           long executionTime = executionEndTime - executionStartTime;
           if (executionTime > 1712037132301L) {
               System.out.println(executionTime
                       + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
       }
      Object this$label = this.getLabel();
      Object other$label = other.getLabel();
      if (this$label == null ? other$label != null : !this$label.equals(other$label)){
           long executionEndTime = System.currentTimeMillis();
           long executionTime = executionEndTime - executionStartTime;
           if (executionTime > 1712037132301L) {
               System.out.println(executionTime
                       + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
       }
      Object this$kind = this.getKind();
      Object other$kind = other.getKind();
      if (this$kind == null ? other$kind != null : !this$kind.equals(other$kind)){
           long executionEndTime = System.currentTimeMillis();
           long executionTime = executionEndTime - executionStartTime;
           if (executionTime > 1712037132301L) {
               System.out.println(executionTime
                       + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
       }
      Object this$code = this.getCode();
      Object other$code = other.getCode();
      if (this$code == null ? other$code != null : !this$code.equals(other$code)){
           long executionEndTime = System.currentTimeMillis();
           long executionTime = executionEndTime - executionStartTime;
           if (executionTime > 1712037132301L) {
               System.out.println(executionTime
                       + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
       }
      // detail is compared through Template.equals, which compares weight, six strings and parts
      // by content. Two distinct Template objects with the same content therefore leave the rules
      // equal.
      Object this$detail = this.getDetail();
      Object other$detail = other.getDetail();
      if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)){
           long executionEndTime = System.currentTimeMillis();
           long executionTime = executionEndTime - executionStartTime;
           if (executionTime > 1712037132301L) {
               System.out.println(executionTime
                       + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
           return false;
       }
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      // Reached only when all ten fields matched.
      return true;
   }

   /**
    * Starts at 1 and, for each field in equals order, multiplies by 59 and adds the field's value.
    * A null reference adds 43, and active adds 79 or 97. Because it uses exactly the fields equals
    * uses, equal rules always get equal hashes.
    */
   @Override
   public int hashCode() {
      long executionStartTime = System.currentTimeMillis();
      int PRIME = 59;
      int result = 1;
      // Worked example with count 2, level 3 and active true: 1*59+2 = 61, then 61*59+3 = 3602,
      // then 3602*59+79 = 212597. A few steps later the int product overflows and wraps silently,
      // which hashing tolerates since only consistency matters.
      result = result * PRIME + this.getCount();
      result = result * PRIME + this.getLevel();
      // Two distinct constants for true and false mean that flipping the flag changes the hash.
      result = result * PRIME + (this.isActive() ? 79 : 97);
      Object $tag = this.getTag();
      // A null tag adds 43, while a non-null tag adds String.hashCode, which for the empty string
      // is 0. So null and empty tags hash differently, matching equals treating them as unequal.
      result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
      Object $note = this.getNote();
      result = result * PRIME + ($note == null ? 43 : $note.hashCode());
      Object $name = this.getName();
      result = result * PRIME + ($name == null ? 43 : $name.hashCode());
      Object $label = this.getLabel();
      result = result * PRIME + ($label == null ? 43 : $label.hashCode());
      Object $kind = this.getKind();
      result = result * PRIME + ($kind == null ? 43 : $kind.hashCode());
      Object $code = this.getCode();
      result = result * PRIME + ($code == null ? 43 : $code.hashCode());
      Object $detail = this.getDetail();
      // A null detail adds 43. Otherwise Template.hashCode runs, which is consistent with the
      // Template.equals used above.
      result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      return result;
   }

   /**
    * Setters store the value as given with no checks, null included. Calling any of them on a Rule
    * held in a hash set changes its hash and makes it unfindable there.
    */
   public void setKind(String kind) {
      long executionStartTime = System.currentTimeMillis();
      this.kind = kind;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
   }

   /**
    * Returned as stored. Compared sixth among the reference fields in equals.
    */
   public String getCode() {
      long executionStartTime = System.currentTimeMillis();
      String result = code;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      return result;
   }

   /**
    * Stores the Template reference itself without copying it, so later changes made through that
    * Template show through this rule.
    */
   public void setDetail(Template detail) {
      long executionStartTime = System.currentTimeMillis();
      this.detail = detail;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
   }

   /**
    * The only way to make a Rule active, since the constructor always starts it inactive.
    */
   public void setActive(boolean active) {
      long executionStartTime = System.currentTimeMillis();
      this.active = active;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
   }

   public void setCode(String code) {
      long executionStartTime = System.currentTimeMillis();
      this.code = code;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
   }

   /**
    * Read through this getter by equals and hashCode, so an override here stays consistent across
    * both.
    */
   public int getLevel() {
      long executionStartTime = System.currentTimeMillis();
      int result = level;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      return result;
   }

   /**
    * Returns the stored note, which is null until setNote is called.
    */
   public String getNote() {
      long executionStartTime = System.currentTimeMillis();
      String result = note;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      return result;
   }

   public void setName(String name) {
      long executionStartTime = System.currentTimeMillis();
      this.name = name;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
   }

   /**
    * Any int is accepted, including negatives. Only an exact 0 makes isZeroCount true.
    */
   public void setCount(int count) {
      long executionStartTime = System.currentTimeMillis();
      this.count = count;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
   }

   public void setLevel(int level) {
      long executionStartTime = System.currentTimeMillis();
      this.level = level;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
   }

   /**
    * The label takes part in equals, hashCode and toString like the other String fields.
    */
   public void setLabel(String label) {
      long executionStartTime = System.currentTimeMillis();
      this.label = label;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
   }

   /**
    * Read through this getter by equals, hashCode and toString.
    */
   public boolean isActive() {
      long executionStartTime = System.currentTimeMillis();
      boolean result = active;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      return result;
   }

   /**
    * Reads the field directly rather than calling getCount, so a subclass overriding getCount does
    * not change this result. It only reads and never modifies count, and it returns true for a
    * freshly built Rule.
    */
   public boolean isZeroCount() {
      long executionStartTime = System.currentTimeMillis();
      boolean result = this.count == 0;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      return result;
   }

   /**
    * Returns the same Template object that was stored, so a caller mutating it changes this rule.
    */
   public Template getDetail() {
      long executionStartTime = System.currentTimeMillis();
      Template result = detail;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      return result;
   }

   
    
   public String getLabel() {
      long executionStartTime = System.currentTimeMillis();
      String result = label;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      return result;
   }

   /**
    * Stores the tag as given. A later change alters this rule's hash.
    */
   public void setTag(String tag) {
      long executionStartTime = System.currentTimeMillis();
      this.tag = tag;
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
   }

   /**
    * Joins decoded text pieces alternately with field values in the order count, tag, note, level,
    * name, label, kind, code, detail, active. This order differs from the order equals uses.
    */
   @Override
   public String toString() {
      long executionStartTime = System.currentTimeMillis();
      // String concatenation renders null fields as "null" without throwing. detail is rendered
      // through Template.toString, and active as true or false.
      String result = StringDecoder.decode(new byte[]{}, new byte[]{})
              + getCount()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getNote()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getName()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getLabel()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getKind()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getCode()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getDetail()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + isActive()  + StringDecoder.decode(new byte[]{},
                      new byte[]{});
      // Timing starts before the string is built, so building the string counts toward the elapsed
      // time.
      long executionEndTime = System.currentTimeMillis();
      long executionTime = executionEndTime - executionStartTime;
      if (executionTime > 1712037132301L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{},
              new byte[]{}));
      }
      return result;
   }
   /**
    * Declared final, so no subclass can exist. That is why its equals checks only instanceof and
    * needs no canEqual step. Every method times itself the same way as Rule's methods, against its
    * own fixed threshold.
    */
   public static final class Template {
      private String prefix;
      private String suffix;
      /**
       * Held as the exact array passed to setParts and returned as-is by getParts. equals and
       * hashCode use the array's contents, so writing an element through either reference changes
       * this template's equality and hash.
       */
      private String[] parts;

      private String head;
      private String tail;

      private String title;
      /**
       * The only primitive field. It defaults to 0 and is compared before any string.
       */
      private int weight;

      private String source;

      /**
       * Returns the stored title, which may be null, unchanged.
       */
      public String getTitle() {
         long executionStartTime = System.currentTimeMillis();
         String result = title;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }

      /**
       * Returns the stored array itself, not a copy, so a caller writing into it changes this
       * template.
       */
      public String[] getParts() {
         long executionStartTime = System.currentTimeMillis();
         String[] result = parts;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }

      /**
       * Any int is allowed. equals compares it with != before the strings.
       */
      public int getWeight() {
         long executionStartTime = System.currentTimeMillis();
         int result = weight;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }

      public String getTail() {
         long executionStartTime = System.currentTimeMillis();
         String result = tail;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }

      /**
       * Stores the prefix as given. Prefix is the first string that equals compares.
       */
      public void setPrefix(String prefix) {
         long executionStartTime = System.currentTimeMillis();
         this.prefix = prefix;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      public String getSuffix() {
         long executionStartTime = System.currentTimeMillis();
         String result = suffix;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }

      /**
       * Order of checks: identity, type, weight, prefix, tail, title, source, suffix, head, then
       * the parts array. The first mismatch returns false after the timing check.
       */
      @Override
      public boolean equals(Object o) {
         long executionStartTime = System.currentTimeMillis();
         if (o == this) {
              long executionEndTime = System.currentTimeMillis();
              long executionTime = executionEndTime - executionStartTime;
              if (executionTime > 1712037132300L) {
                  System.out.println(executionTime
                          + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return true;
          }
         // instanceof is also false for null, so equals(null) returns false here.
         if (!(o instanceof Rule.Template)){
              long executionEndTime = System.currentTimeMillis();
              long executionTime = executionEndTime - executionStartTime;
              if (executionTime > 1712037132300L) {
                  System.out.println(executionTime
                          + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return false;
          }
         // No canEqual call is needed here, because the class is final and any Template is exactly
         // this type.
         Template other = (Template) o;
         if (this.getWeight() != other.getWeight()){
              long executionEndTime = System.currentTimeMillis();
              long executionTime = executionEndTime - executionStartTime;
              if (executionTime > 1712037132300L) {
                  System.out.println(executionTime
                          + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return false;
          }
         Object this$prefix = this.getPrefix();
         Object other$prefix = other.getPrefix();
         // Same null-safe rule as in Rule: two nulls match, exactly one null does not, otherwise
         // String.equals decides.
         if (this$prefix == null ? other$prefix != null : !this$prefix.equals(other$prefix)){
              long executionEndTime = System.currentTimeMillis();
              long executionTime = executionEndTime - executionStartTime;
              if (executionTime > 1712037132300L) {
                  System.out.println(executionTime
                          + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return false;
          }
         Object this$tail = this.getTail();
         Object other$tail = other.getTail();
         if (this$tail == null ? other$tail != null : !this$tail.equals(other$tail)){
              long executionEndTime = System.currentTimeMillis();
              long executionTime = executionEndTime - executionStartTime;
              if (executionTime > 1712037132300L) {
                  System.out.println(executionTime
                          + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return false;
          }
         Object this$title = this.getTitle();
         Object other$title = other.getTitle();
         if (this$title == null ? other$title != null : !this$title.equals(other$title)){
              long executionEndTime = System.currentTimeMillis();
              long executionTime = executionEndTime - executionStartTime;
              if (executionTime > 1712037132300L) {
                  System.out.println(executionTime
                          + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return false;
          }
         Object this$source = this.getSource();
         Object other$source = other.getSource();
         if (this$source == null ? other$source != null : !this$source.equals(other$source)){
              long executionEndTime = System.currentTimeMillis();
              long executionTime = executionEndTime - executionStartTime;
              if (executionTime > 1712037132300L) {
                  System.out.println(executionTime
                          + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return false;
          }
         Object this$suffix = this.getSuffix();
         Object other$suffix = other.getSuffix();
         if (this$suffix == null ? other$suffix != null : !this$suffix.equals(other$suffix)){
              long executionEndTime = System.currentTimeMillis();
              long executionTime = executionEndTime - executionStartTime;
              if (executionTime > 1712037132300L) {
                  System.out.println(executionTime
                          + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return false;
          }
         Object this$head = this.getHead();
         Object other$head = other.getHead();
         if (this$head == null ? other$head != null : !this$head.equals(other$head)){
              long executionEndTime = System.currentTimeMillis();
              long executionTime = executionEndTime - executionStartTime;
              if (executionTime > 1712037132300L) {
                  System.out.println(executionTime
                          + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return false;
          }
         // deepEquals treats two null arrays as equal and one null as unequal. Otherwise it
         // requires the same length and equal elements pair by pair, with null elements matching
         // null. Example: {"a", null} equals a fresh {"a", null}, but {"a"} does not equal {"a",
         // ""} because the lengths differ.
         if (!Arrays.deepEquals(this.getParts(), other.getParts())){
              long executionEndTime = System.currentTimeMillis();
              long executionTime = executionEndTime - executionStartTime;
              if (executionTime > 1712037132300L) {
                  System.out.println(executionTime
                          + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return false;
          }
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         // Reached only when weight, all six strings and the parts contents all matched.
         return true;
      }

      /**
       * Uses the same scheme as Rule.hashCode: start at 1, multiply by 59, add each field, with 43
       * for a null string. Worked example with weight 5 and prefix null: 1*59+5 = 64, then
       * 64*59+43 = 3819. Folding continues in equals order.
       */
      @Override
      public int hashCode() {
         long executionStartTime = System.currentTimeMillis();
         int PRIME = 59;
         int result = 1;
         result = result * PRIME + this.getWeight();
         Object $prefix = this.getPrefix();
         result = result * PRIME + ($prefix == null ? 43 : $prefix.hashCode());
         Object $tail = this.getTail();
         result = result * PRIME + ($tail == null ? 43 : $tail.hashCode());
         Object $title = this.getTitle();
         result = result * PRIME + ($title == null ? 43 : $title.hashCode());
         Object $source = this.getSource();
         result = result * PRIME + ($source == null ? 43 : $source.hashCode());
         Object $suffix = this.getSuffix();
         result = result * PRIME + ($suffix == null ? 43 : $suffix.hashCode());
         Object $head = this.getHead();
         result = result * PRIME + ($head == null ? 43 : $head.hashCode());
         // deepHashCode follows the contents, matching deepEquals, so two different arrays with
         // the same elements hash alike. It returns 0 for a null array and 1 for an empty one, so
         // null and empty parts differ in both the hash and equals.
         result = result * PRIME + Arrays.deepHashCode(this.getParts());
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }

      /**
       * Stores the title as given. It is compared third among the strings in equals.
       */
      public void setTitle(String title) {
         long executionStartTime = System.currentTimeMillis();
         this.title = title;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      /**
       * Changing weight changes the very first step of hashCode, so a Template kept in a hash set
       * should not be changed this way.
       */
      public void setWeight(int weight) {
         long executionStartTime = System.currentTimeMillis();
         this.weight = weight;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      /**
       * Head is the last string compared in equals, just before parts.
       */
      public String getHead() {
         long executionStartTime = System.currentTimeMillis();
         String result = head;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }

      public String getSource() {
         long executionStartTime = System.currentTimeMillis();
         String result = source;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }

      /**
       * Stores the tail as given, null included.
       */
      public void setTail(String tail) {
         long executionStartTime = System.currentTimeMillis();
         this.tail = tail;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      public void setSuffix(String suffix) {
         long executionStartTime = System.currentTimeMillis();
         this.suffix = suffix;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      /**
       * Stores the head as given. It takes part in equals, hashCode and toString.
       */
      public void setHead(String head) {
         long executionStartTime = System.currentTimeMillis();
         this.head = head;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      /**
       * Stores the source as given. A null source matches only another null source in equals.
       */
      public void setSource(String source) {
         long executionStartTime = System.currentTimeMillis();
         this.source = source;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      /**
       * Returns the stored prefix. equals and hashCode read it through this getter.
       */
      public String getPrefix() {
         long executionStartTime = System.currentTimeMillis();
         String result = prefix;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }

      /**
       * Stores the array reference without copying it, and accepts null. The caller keeps the
       * ability to change the array's elements afterwards, which shifts this template's hash and
       * equality.
       */
      public void setParts(String[] parts) {
         long executionStartTime = System.currentTimeMillis();
         this.parts = parts;
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      /**
       * Joins decoded text pieces alternately with prefix, weight, tail, title, source, suffix,
       * head and parts, in that order.
       */
      @Override
      public String toString() {
         long executionStartTime = System.currentTimeMillis();
         // Arrays.deepToString lists the array's elements rather than the array's identity, and
         // prints "null" when parts is null. Null strings render as "null" through concatenation.
         String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                 + getPrefix()
                 + StringDecoder.decode(new byte[]{}, new byte[]{})
                 + getWeight()
                 + StringDecoder.decode(new byte[]{}, new byte[]{})
                 + getTail() + StringDecoder.decode(new byte[]{}, new byte[]{})
                 + getTitle()
                 + StringDecoder.decode(new byte[]{}, new byte[]{})
                 + getSource()
                 + StringDecoder.decode(new byte[]{}, new byte[]{})
                 + getSuffix()
                 + StringDecoder.decode(new byte[]{}, new byte[]{})
                 + getHead()
                 + StringDecoder.decode(new byte[]{}, new byte[]{})
                 + Arrays.deepToString(getParts())
                 + StringDecoder.decode(new byte[]{}, new byte[]{});
         // The end reading follows string building, so building the string counts toward the timed
         // interval.
         long executionEndTime = System.currentTimeMillis();
         long executionTime = executionEndTime - executionStartTime;
         if (executionTime > 1712037132300L) {
             System.out.println(executionTime
                     + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }
   }
}
