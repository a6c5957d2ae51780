// Stand-in for Zebra RFID API3 SDK's PreFilters (not served by any registry): the pre-filters of a reader, as read back from the reader mode.
package com.zebra.rfid.api3;
/**
 * In this stub, PreFilter only stores what its setters receive, and none of those settings can be
 * read back.
 */
public class PreFilters {
    public class PreFilter {
        public class StateAwareAction {
            private TARGET target;
            private STATE_AWARE_ACTION stateAwareAction;

            public void setTarget(TARGET target) { this.target = target; }
            public void setStateAwareAction(STATE_AWARE_ACTION action) { stateAwareAction = action; }
        }

        public StateAwareAction StateAwareAction = new StateAwareAction();
        private String tagPattern;
        private int bitOffset, tagPatternBitCount, filterIndex;
        private MEMORY_BANK memoryBank;
        private TRUNCATE_ACTION truncateAction;

        public void setTagPattern(String tagPattern) { this.tagPattern = tagPattern; }
        public void setBitOffset(int bitOffset) { this.bitOffset = bitOffset; }
        public void setTagPatternBitCount(int count) { tagPatternBitCount = count; }
        public void setMemoryBank(MEMORY_BANK memoryBank) { this.memoryBank = memoryBank; }
        public void setTruncateAction(TRUNCATE_ACTION action) { truncateAction = action; }
        public void setFilterIndex(int filterIndex) { this.filterIndex = filterIndex; }
    }
}
