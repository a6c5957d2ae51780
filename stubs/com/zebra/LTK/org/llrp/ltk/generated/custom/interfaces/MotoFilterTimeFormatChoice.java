// Stand-in for the LTK fork's generated MotoFilterTimeFormatChoice interface (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.generated.custom.interfaces;

/**
 * A parameter that may give a filter's time.
 */
public interface MotoFilterTimeFormatChoice {
}
