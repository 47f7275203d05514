/* Stand-in for Banner 1.x (com.youth.banner): the page animations this app names. See Banner. */
package com.youth.banner;

public class Transformer {
    /**
     * Names no page transformer, unlike Banner 1.x's Default, a DefaultTransformer.
     */
    public static final Class<Transformer> Default = Transformer.class;
}
