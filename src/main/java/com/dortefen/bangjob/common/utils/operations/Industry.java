/*
 * Keeps one industry's advertisements in a HashMap keyed by a type string, which callers fill and
 * read through the add and get methods. The nested AdvertisementsType enum supplies the fixed
 * string codes "1" to "6".
 */
package com.dortefen.bangjob.common.utils.operations;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Industry implements Serializable {
    
    private Map<String, Advertisement> advertisements;
    
    public Industry() {
        this.advertisements = new HashMap<String, Advertisement> ();
    }
    
    /**
     * Storing under a type that is already present replaces the earlier advertisement.
     */
    public void addAdvertisement(String advertisementType,Advertisement advertisement){
        this.advertisements.put(advertisementType, advertisement);
    }
    
    public Advertisement getAdvertisement(String advertisementType){
        // Returns null when nothing was stored under that type.
        return this.advertisements.get(advertisementType);
    }
    
    public static enum AdvertisementsType {
        AD_1("1"), AD_2("2"), AD_3("3"), AD_4("4"), AD_5("5"), AD_6("6");
        
        private String code;
        
        private AdvertisementsType(String code) {
            this.code = code;
        }
        
        /**
         * Returns the code given in the constructor, so AD_3 gives "3".
         */
        public String getValue(){
            return this.code;
        }
    };
    
}
