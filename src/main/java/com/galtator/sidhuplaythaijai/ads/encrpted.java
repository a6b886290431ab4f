package com.galtator.sidhuplaythaijai.ads;

public class encrpted {
    // Each 3-character group is a decimal key digit followed by a hex byte XORed with that key
    public String decrypted(String encoded) {
        String s = "";
        String x = encoded.replace("-", "");
        // After dashes are removed, the length must be a multiple of three, or substring throws.
        for (int i = 0; i < x.length(); i = i+3){

            s = s + (char)(Integer.parseInt(String.valueOf(x.charAt(i))) ^ Integer.parseInt(x.substring(i+1, i+3),16));
        }
        return s;
    }
}
