#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes and each res/
# stays apart for aapt, which writes R.java for the app and every AAR package, and target/res.apk.
set -e
cd target
res=() packages=()
for aar in aar/*.aar; do
	dir=${aar%.aar}
	unzip -qo $aar -d $dir
	unzip -qo $dir/classes.jar -d classes
	if [ -d $dir/res ]; then
		# this aapt reads ids only in the <item type="id"> form
		find $dir/res -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
		res+=(-S $dir/res)
		packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml))
	fi
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk --extra-packages $(IFS=:; echo "${packages[*]}")
