/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.facebook.ads.internal.view.component.endcard;

class e$1 {

}
