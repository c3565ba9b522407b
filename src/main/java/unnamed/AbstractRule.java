/*
 * Abstract rule: subclasses decide whether an UpdateInfo matches, and report whether the rule is
 * enabled or expired.
 */
package unnamed;

public abstract class AbstractRule {  
	public abstract boolean matches(UpdateInfo updateInfo);
	
	public abstract boolean isEnabled();
	
	public abstract boolean isExpired();
}
