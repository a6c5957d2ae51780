// Stand-in for Zebra RFID API3 SDK's FilterActionParams (not served by any registry): the state-aware part of a pre-filter.
package com.zebra.rfid.api3;
public class FilterActionParams {
    public StateAwareParams stateAwareParams = new StateAwareParams();
}
