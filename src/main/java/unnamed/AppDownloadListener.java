/*
 * Implements the SDK's TTAppDownloadListener so the ad SDK can report app download and install
 * progress; only the install callback acts, and each download-stage callback leaves its arguments
 * unused.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadListener implements TTAppDownloadListener
{
	
	@Override
	public void onIdle()
	{
		
	}
	
	@Override
	public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName)
	{
	
	}
	
	@Override
	public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName)
	{
	
	}
	
	@Override
	public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName)
	{
	
	}
	
	@Override
	public void onDownloadFinished(long totalBytes, String fileName, String appName)
	{
	
	}
	
	@Override
	public void onInstalled(String fileName, String appName)
	{
		// Joins the file name and app name around a decrypted string, then hands the result, with
		// another decrypted string as the first argument, to Logger5.error.
		String message = fileName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appName;
		Logger5.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), message);
	}
}
