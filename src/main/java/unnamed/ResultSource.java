/*
 * Exposes the value flow that produces some result.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.4")
public interface ResultSource {
    ValueFlow<?> getSource();
}
