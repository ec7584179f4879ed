package com.dortefen.apmsdk;

import com.squareup.haha.perflib.HprofParser;
import com.squareup.haha.perflib.io.HprofBuffer;

/**
 * The heap dump parser of the analysis service: HAHA's parser over the mapped dump file.
 */
class HprofParserTmp extends HprofParser {
    HprofParserTmp(HprofBuffer buffer) {
        super(buffer);
    }
}
