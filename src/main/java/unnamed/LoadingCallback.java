/*
 * Extends AdCallback2 with a completion hook and two size hooks that take a CodeLabel.
 */
package unnamed;

public interface LoadingCallback extends AdCallback2
{
    void onLoadingComplete(EmptyHolder emptyHolder);
    
    void onSizeReady(CodeLabel codeLabel);
    
    void onSizeUpdated(CodeLabel codeLabel);
}
