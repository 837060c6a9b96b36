/*
 * Declares a SAX handler with no overrides of its own, so BaseHandler supplies all of its
 * behaviour.
 */
package com.alrevik.k3xiaomi.xmlparsar;

import com.velteren.basexml.BaseHandler;

public class HotAppListParser extends BaseHandler {

}
