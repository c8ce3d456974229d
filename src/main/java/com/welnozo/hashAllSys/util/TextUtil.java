/*
 * Static helpers for hex-to-byte conversion, MessageFormat substitution, null and empty checks,
 * left padding, substring replacement, charset reinterpretation and a character check for names.
 * Each method works on its arguments alone, and no state is shared between calls.
 */
package com.welnozo.hashAllSys.util;

import java.text.MessageFormat;

/**
 * Utility class for text string manipulation.
 */
public class TextUtil {
	

	
	
	/**
	 * Null or empty input gives null. Each pair of hex digits becomes one byte, and length/2
	 * floors, so "abc" gives one byte and the trailing 'c' is ignored. "ff" parses to 255, and the
	 * cast turns it into -1. Non-hex characters make parseInt throw NumberFormatException.
	 */
	public static byte[] HextoByte(String hex){
		
		if(hex != null && hex.length() > 0){
			
			byte[] bts = new byte[hex.length() / 2];  
		    for (int i = 0; i < bts.length; i++) {  
		          String c =hex.substring(i * 2, i * 2 + 2);
		          bts[i] = (byte) Integer.parseInt(c, 16);		      
		      }
		    
		    return bts;  
			
		}else{
			return null;
		}
		
		
		
	}
	
	   public static String convertHex(byte[] orig) {
		   
		   
		  

		        StringBuffer result = new StringBuffer();

		        for (int i = 0; i < orig.length; i++) {
		            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
		            // "ffffffff". Byte 10 gives "a", which the next branch pads to "0a".
		            String hx = Integer.toHexString(0xFF & orig[i]);

		            if (hx.length() == 2) {
		                result.append(hx);
		            } else if (hx.length() == 1) {
		                result.append(new StringBuffer("0").append(hx).toString());
		            } else {
		                throw new RuntimeException("convert to Hex error");
		            }
		        }

		       return result.toString();
		    } 
	
	

    /**
     * Placeholders such as {0} are filled from the array in order. Single quotes are escape
     * characters for MessageFormat.
     */
    public static String format(String formatMessage,String[] value) {
        MessageFormat form =new MessageFormat(formatMessage);
        return form.format(value);
    }
    
    public static String format(String formatMessage,String value) {
        String[] n_value =new String[1];
        n_value[0] =new String(value);
        return format(formatMessage,n_value);
    }

    /**
     * Overloads are chosen by the static type at compile time, so a String held in an Object
     * variable comes here, and an empty string is not treated as NA.
     */
    public static boolean isNA(Object input) {
        boolean ret =false;
        if(input == null) {
            ret =true;
        }
        return ret;
    }

    public static boolean isNA(String input) {
        boolean ret =false;
        if(input == null || "".equals(input)) {
            ret =true;
        }
        return ret;
    }

    /**
     * For example, padLeft('0', "42", 5) gives "00042". An original that is already longer is
     * returned whole, not cut down.
     */
    public static String padLeft(char pad,String original,int length) {
        int diff =length - original.length();
        if(diff <=0) {
            return original;
        }
        StringBuffer sb =new StringBuffer();
        for(int i =0; i < diff;i++) {
            sb.append(pad);
        }
        sb.append(original);
        return sb.toString();
    }

    /**
     * Matches are replaced left to right without overlap, so replacing "aa" with "b" in "aaa"
     * gives "ba". A null replaceWith deletes each match.
     */
    public static String replace(String original,String replaced,String replaceWith) {
        if(original == null) {
            return null;
        }
        StringBuffer s =new StringBuffer();
        int i =original.indexOf(replaced);
        int last =0;
        if(replaceWith == null) {
            replaceWith ="";
        }
        while(i >=0) {
            s.append(original.substring(last,i)).append(replaceWith);
            last =i +replaced.length();
            i =original.indexOf(replaced,last);
        }
        s.append(original.substring(last));
        return s.toString();
    }

    public static String isNull(String original) {
        if(original == null) {
            return "";
        }
        return original;
    }

    // Reinterprets the raw ISO-8859-1 bytes of the string as UTF-8
    public static String toUTF8(String old) {
        // On an encoding failure the input string is returned unchanged.
        String ret =old;
        if(old != null) {
            try {
                byte[] thai = old.getBytes("iso-8859-1");
                ret =new String(thai,"UTF8");
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    // Reinterprets the raw ISO-8859-1 bytes of the string as MS874 (Thai)
    public static String toMS874(String old) {
        String ret =old;
        if(old != null) {
            try {
                byte[] thai = old.getBytes("iso-8859-1");
                ret =new String(thai,"MS874");
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * An empty string has no characters to reject, so it returns true.
     */
    public static boolean isEnglishName(String  str){
        if(str == null)
            return  false;
        for(int i=0;i<str.length();i++){
            if(!isEnglishName(str.charAt(i)))
                return false;
        }
        return true;
    }
    
    
    public static boolean isEnglishName(char ch){
        // ASCII digits give 0-9 and Latin letters a-z, A-Z give 10-35, so both pass. Characters
        // without a numeric value give -1, and other scripts' digits and letters are not ASCII.
        if(ch < 128 && Character.getNumericValue(ch) >= 0){
            return true;
        }
        // This covers spaces, tabs and line breaks.
        if(Character.isWhitespace(ch)){
            return true;
        }
        switch(ch){
            case '.' :
            case ',' :
            case  '/':
            case  ':':
            case  '-':
            case  '(':
            case  ')':
            case '\'': return true;
        }
        return false;
    }
    

   
}
