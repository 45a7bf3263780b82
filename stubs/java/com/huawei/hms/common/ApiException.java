// Stand-in for Huawei HMS base (com.huawei.hms:base), which no registry here serves: the error the HMS calls declare.
package com.huawei.hms.common;

/**
 * Unlike the HMS class, this carries no status code.
 */
public class ApiException extends Exception {
}
