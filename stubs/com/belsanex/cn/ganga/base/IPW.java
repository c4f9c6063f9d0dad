// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

import java.io.ByteArrayOutputStream;

/** Growing byte buffer. */
public class IPW extends ByteArrayOutputStream {
}
