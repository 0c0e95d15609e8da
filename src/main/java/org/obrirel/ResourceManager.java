/*
 * Lazily creates one shared instance whose constructor makes sure Global holds a physical-type
 * manager and a template manager, building each only if it is still null.
 */
package org.obrirel;

public class ResourceManager{
	public ResourceManager(){
		createPhysicalType();
		createTemplate();
	}
	
	public static ResourceManager _sharedResource = null;
	public static ResourceManager sharedResourceManager(){
		if (_sharedResource == null)
		{
			_sharedResource = new ResourceManager();
		}
		return _sharedResource;
	}
	
	/**
	 * Static, so it can be called without the singleton; repeat calls do nothing.
	 */
	public static void createTemplate(){
		if (Global.g_templateDefMgr == null)
		{
			Global.g_templateDefMgr = new TemplateDefMgr();
		}
	}
	
	public static void createPhysicalType(){
		if (Global.g_physicalTypeMgr == null)
		{
			Global.g_physicalTypeMgr = new PhysicalTypeMgr();
		}		
	}
}
