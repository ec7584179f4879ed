// Stand-in for the MSA device-id SDK (com.bun.miitmdid): a set of read ids.
package com.bun.miitmdid.identifier;

public class IdInfo {
}
