// Stand-in for the LTK fork's generated MotoRadioUpdateStatusInfo parameter (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;

/**
 * Custom parameter carrying a radio update status. Its fields are not known here, so it keeps vendor
 * identifier, subtype and data as read, like a generic Custom.
 */
public class MotoRadioUpdateStatusInfo extends Custom {

    public MotoRadioUpdateStatusInfo(LLRPBitList list) {
        super(list);
    }

    public MotoRadioUpdateStatusInfo(Custom custom) {
        super(custom.encodeBinary());
    }

    /**
     * No fixed length: the parameter is TLV.
     */
    public static Integer length() {
        return 0;
    }
}
