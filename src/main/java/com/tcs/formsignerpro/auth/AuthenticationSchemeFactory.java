/*
 * Resolves authentication scheme names to their implementing classes: the constructor loads each
 * configured class by name once, and getAuthenticationScheme only looks names up, returning null
 * for unknown names or for classes that failed to load.
 */
package com.tcs.formsignerpro.auth;

import com.tcs.formsignerpro.ssfconfig.AuthenticationSchemeSetting;

import java.util.Hashtable;
import java.util.List;

class AuthenticationSchemeFactory
{
    Hashtable hMapping = new Hashtable(2);

    public AuthenticationSchemeFactory(List lAuthSchemes)
    {
        int ilAuthSchemesSize = lAuthSchemes.size();
        
        for(int i =0;i < ilAuthSchemesSize;i++)
        {
            AuthenticationSchemeSetting objSetting = (AuthenticationSchemeSetting)lAuthSchemes.get(i);
            
            try
            {
                // A repeated scheme name keeps the class from its last setting.
                hMapping.put(objSetting.getSchemeName(),
                        Class.forName(objSetting.getSchemeClassName()));
            }
            catch(ClassNotFoundException e)
            {
               // do nothing
            }
        }
    }

    public Class getAuthenticationScheme(String strSchemeName)
    {
        return ((Class)hMapping.get(strSchemeName));
    }
}
