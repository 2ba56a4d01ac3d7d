package com.renvorio.integration.level23;

/**
 * Components that can be brought to the front.
 */

public enum Component {
    /**
     * Reordering these constants changes their ordinal() values and values() order.
     */
    LA,
    TA,
    IA;

}
