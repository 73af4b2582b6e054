package com.sw.clothingstore.base;

import java.io.Serializable;

/**
 * Base of the plain data beans. Serializable, so a bean can be kept or passed as it is.
 */
public class BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public BaseBean() {
    }
}
