/*
 * Contract with a single destroy() callback, whose effect is left to each implementer.
 */
package net.lantavia.onePharmacy.ui.base;

public interface BaseDeleget {
    void destroy();
}
