/*
 * Holds six string fields describing an app; Lombok's @Data generates getters, setters, equals and
 * hashCode, and skips toString because one is declared here.
 */
package unnamed;

import lombok.Data;

@Data
public class AppInfo2
{
	private String name;
	
	private String path;
	private String source;
	private String target;
	private String code;
	private String version;
	
	@Override
	public String toString()
	{
		// Reads every field through its getter, so a null field prints as "null"; each value
		// follows a decrypted string, and one more closes the text.
		return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getName()
				+ StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getPath()
				+ StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getSource()
				+ StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getTarget()
				+ StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getCode()
				+ StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getVersion()
				+ StringDecryptor.decrypt(new byte[]{}, new byte[]{});
	}
}
