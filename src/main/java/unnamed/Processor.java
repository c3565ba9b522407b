/*
 * An abstract step that handles an UpdateInfo, reports success as a boolean and may throw.
 */
package unnamed;

public abstract class Processor {
    
    public abstract boolean process(UpdateInfo info) throws Exception;
}
